-- The platform's business database (pool entsoft)

-- Upgrade SQL for the tenants' business databases, by version
create table updSqlForEntUsrForSAAS (
  c_id int not null,
  c_ver varchar(20) not null,
  c_sql varchar(2000) not null,
  c_opr varchar(30) not null,
  c_auth varchar(1) not null,
  c_date datetime not null,
  c_memo varchar(200) null
);
insert into updSqlForEntUsrForSAAS values (1, 'V4.0.080101', 'insert into entasp1.ts_verlog (c_ver, c_date) values (''V4.0.080101'', getdate())', 'admin', 'Y', '2008-01-01', null);
insert into updSqlForEntUsrForSAAS values (2, 'V4.0.090101', 'insert into entasp1.ts_verlog (c_ver, c_date) values (''V4.0.090101'', getdate())', 'admin', 'Y', '2009-01-01', null);

-- Stand-in content of the remote upgrade server (aseupdate.url): the upgrade SQL it publishes.
create table updSqlForEntSysForSAAS (
  c_id int not null,
  c_ver varchar(20) not null,
  c_sql varchar(2000) not null,
  c_opr varchar(30) not null,
  c_auth varchar(1) not null,
  c_date datetime not null,
  c_memo varchar(200) null
);
insert into updSqlForEntSysForSAAS values (2, 'V4.0.090101', 'update entasp1.ts_sysinf set c_curver=''V4.0.090101'' where c_sysnum=''EnterCRM''', 'admin', 'Y', '2009-01-01', null);
insert into updSqlForEntSysForSAAS values (3, 'V4.0.100101', 'update entasp1.ts_sysinf set c_curver=''V4.0.100101'' where c_sysnum=''EnterCRM''', 'admin', 'Y', '2010-01-01', 'version 4.0.100101');

create table updSqlForEntUsrForSAAS (
  c_id int not null,
  c_ver varchar(20) not null,
  c_sql varchar(2000) not null,
  c_opr varchar(30) not null,
  c_auth varchar(1) not null,
  c_date datetime not null,
  c_memo varchar(200) null
);
insert into updSqlForEntUsrForSAAS values (2, 'V4.0.090101', 'insert into entasp1.ts_verlog (c_ver, c_date) values (''V4.0.090101'', getdate())', 'admin', 'Y', '2009-01-01', null);
insert into updSqlForEntUsrForSAAS values (3, 'V4.0.100101', 'insert into entasp1.ts_verlog (c_ver, c_date) values (''V4.0.100101'', getdate())', 'admin', 'Y', '2010-01-01', 'version 4.0.100101');

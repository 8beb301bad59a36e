-- The platform's sys database (pool entsoft)

-- Tenants and their applications; c_usestalbl: W waiting, U in use, A always usable, F disabled, C cancelled
create table ts_asp (
  c_listno numeric(10,0) identity,
  c_aspcod varchar(20) not null,
  c_applydat datetime null,
  c_cocod varchar(50) null,
  c_coname varchar(200) null,
  c_id varchar(50) null,
  c_pwd varchar(50) null,
  c_usestalbl varchar(1) null,
  c_add varchar(200) null,
  c_pos varchar(20) null,
  c_coweb varchar(200) null,
  c_cotel varchar(50) null,
  c_cofax varchar(50) null,
  c_coeml varchar(100) null,
  c_conman varchar(50) null,
  c_conmansex varchar(10) null,
  c_conmandut varchar(50) null,
  c_conmantel varchar(50) null,
  c_conmanmbl varchar(50) null,
  c_conmaneml varchar(100) null,
  c_createdbflg varchar(1) null,
  c_dbid varchar(30) null,
  c_dbidpwd varchar(30) null,
  c_usrstadat datetime null,
  c_usrstpdat datetime null,
  c_idpof varchar(50) null,
  c_connectionPool varchar(50) null,
  c_entsoftPath varchar(200) null,
  c_enterdocPath varchar(200) null,
  c_bind varchar(50) null,
  c_stable varchar(50) null,
  c_users_num varchar(10) null,
  c_corpsecret varchar(200) null,
  c_source varchar(50) null,
  c_agentid varchar(50) null,
  c_usrs_url varchar(200) null,
  c_serialnumber varchar(50) null
);

-- The SQL that builds a tenant's databases, entasp1 standing for the tenant's login.
-- c_typ: S sys database, U business database; c_spe: 1 tables, 2 fixes run as the tenant's login, 3 data, 4 drop
create table ts_initdbsql (
  c_id int not null,
  c_typ varchar(1) not null,
  c_spe varchar(1) not null,
  c_sql varchar(2000) not null,
  c_auth varchar(1) not null
);
insert into ts_initdbsql values (1, 'S', '1', 'create table entasp1.ts_sysinf (c_sysnum varchar(20) not null, c_cstnam varchar(200) null, c_curver varchar(20) null)', 'Y');
insert into ts_initdbsql values (2, 'U', '1', 'create table entasp1.ts_verlog (c_ver varchar(20) not null, c_date datetime null)', 'Y');
insert into ts_initdbsql values (3, 'S', '2', 'create index ts_sysinf_i1 on ts_sysinf (c_sysnum)', 'Y');
insert into ts_initdbsql values (4, 'U', '2', 'create index ts_verlog_i1 on ts_verlog (c_ver)', 'Y');
insert into ts_initdbsql values (5, 'S', '3', 'insert into entasp1.ts_sysinf (c_sysnum, c_cstnam, c_curver) values (''EnterCRM'', '''', ''V4.0.071001'')', 'Y');
insert into ts_initdbsql values (6, 'U', '3', 'insert into entasp1.ts_verlog (c_ver, c_date) values (''V4.0.071001'', getdate())', 'Y');
insert into ts_initdbsql values (7, 'S', '4', 'drop table entasp1.ts_sysinf', 'Y');
insert into ts_initdbsql values (8, 'U', '4', 'drop table entasp1.ts_verlog', 'Y');

-- Upgrade SQL for the tenants' sys databases, by version
create table updSqlForEntSysForSAAS (
  c_id int not null,
  c_ver varchar(20) not null,
  c_sql varchar(2000) not null,
  c_opr varchar(30) not null,
  c_auth varchar(1) not null,
  c_date datetime not null,
  c_memo varchar(200) null
);
insert into updSqlForEntSysForSAAS values (1, 'V4.0.080101', 'update entasp1.ts_sysinf set c_curver=''V4.0.080101'' where c_sysnum=''EnterCRM''', 'admin', 'Y', '2008-01-01', null);
insert into updSqlForEntSysForSAAS values (2, 'V4.0.090101', 'update entasp1.ts_sysinf set c_curver=''V4.0.090101'' where c_sysnum=''EnterCRM''', 'admin', 'Y', '2009-01-01', null);

-- The platform's own version
create table ts_sysinf (
  c_sysnum varchar(20) not null,
  c_cstnam varchar(200) null,
  c_curver varchar(20) null
);
insert into ts_sysinf values ('EnterCRM', 'entsoft', 'V4.0.080101');

-- Tables read and written by the balance module.
CREATE TABLE sucursal (
	suc_id integer PRIMARY KEY,
	suc_nombre varchar(100)
);

CREATE TABLE manual_balance (
	mb_codigo serial PRIMARY KEY,
	mb_descripcion varchar(200),
	mb_activo numeric(18,2),
	mb_pasivo numeric(18,2),
	mb_moneda integer,
	mb_sucursal integer,
	mb_borrado integer DEFAULT 0
);

CREATE TABLE listadobalances (
	lib_id integer PRIMARY KEY,
	lib_fechacarga varchar(20),
	lib_usuariocarga integer,
	lib_mes integer,
	lib_ano integer,
	lib_estado integer,
	lib_borrado integer,
	lib_observacion varchar(200)
);

CREATE TABLE listadobalances_detalle (
	lid_listadobalancesid integer,
	lid_tipo varchar(50),
	lid_moneda integer,
	lid_descripcion varchar(200),
	lid_credito numeric(18,2),
	lid_debito numeric(18,2),
	lid_observacion varchar(200),
	lid_gastoxingresos integer
);

CREATE TABLE flujo_caja_cierre_cab (
	fc_id integer PRIMARY KEY,
	fc_fechabd timestamp,
	fc_total_chapags numeric(18,2),
	fc_total_chapaus numeric(18,2)
);

CREATE TABLE flujo_caja_cierre_det (
	fd_id_cierre integer,
	fd_tipo integer,
	fd_nombre varchar(100),
	fd_montogs numeric(18,2),
	fd_monto_us numeric(18,2)
);

CREATE TABLE tip_ingreso (
	ti_codigo integer PRIMARY KEY
);

CREATE TABLE otros_ingresos (
	oi_tipo integer,
	oi_fecha timestamp,
	oi_moneda integer,
	oi_monto numeric(18,2),
	oi_borrado integer DEFAULT 0
);

CREATE TABLE tip_gasto (
	tg_codigo integer PRIMARY KEY
);

-- g_fecha holds the date as dd/mm/yyyy text.
CREATE TABLE gasto (
	g_tipgasto integer,
	g_fecha varchar(10),
	g_moneda integer,
	g_monto numeric(18,2),
	g_borrado integer DEFAULT 0
);

-- Exchange rates; the row with the highest nro is the current one.
CREATE TABLE moneda (
	nro integer PRIMARY KEY,
	doven numeric(18,2)
);

CREATE TABLE banco (
	ban_nro integer PRIMARY KEY,
	ban_descripcion varchar(100)
);

CREATE TABLE prestamobancario (
	prb_id integer PRIMARY KEY,
	prb_bancoid integer,
	prb_detalle varchar(200),
	prb_moneda integer,
	prb_total numeric(18,2),
	prb_entregado numeric(18,2),
	prb_cancelado integer DEFAULT 0,
	prb_borrado integer DEFAULT 0
);

-- Amounts owed for cambio volante work.
CREATE TABLE pago_cv (
	pcv_id serial PRIMARY KEY,
	pcv_monto numeric(18,2),
	pcv_pagado integer DEFAULT 0,
	pcv_borrado integer DEFAULT 0
);

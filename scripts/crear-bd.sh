#!/usr/bin/env bash
# Starts Debian's PostgreSQL 15 cluster and makes the database named in $1 (default balance)
# from src/main/resources/esquema.sql, owned by the user of conexion.properties. Run as root.
set -euo pipefail
cd "$(dirname "$0")/.."
bd=${1:-balance}
pg_ctlcluster 15 main start >/dev/null 2>&1 || pg_lsclusters 15 main | grep -q online
psql_pg() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -q "$@"; }
psql_pg -tc "SELECT 1 FROM pg_roles WHERE rolname = 'balance'" | grep -q 1 \
	|| psql_pg -c "CREATE ROLE balance LOGIN PASSWORD 'balance'"
if ! psql_pg -tc "SELECT 1 FROM pg_database WHERE datname = '$bd'" | grep -q 1; then
	psql_pg -c "CREATE DATABASE $bd OWNER balance"
	PGPASSWORD=balance psql -v ON_ERROR_STOP=1 -q -h localhost -U balance -d "$bd" -f src/main/resources/esquema.sql
fi

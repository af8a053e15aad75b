#!/usr/bin/env bash
# Builds and runs the tests on a new balance_test database, on a virtual display.
set -euo pipefail
cd "$(dirname "$0")/.."
pg_ctlcluster 15 main start >/dev/null 2>&1 || true
runuser -u postgres -- dropdb --if-exists balance_test
bash scripts/crear-bd.sh balance_test
xvfb-run -a mvn -B test

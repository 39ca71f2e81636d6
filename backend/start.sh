#!/usr/bin/env bash
# Starts the app's backend: PostgreSQL (Debian's) and the Parse Server of package.json, on
# localhost only. Installs what is missing; running it again does no harm.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v pg_ctlcluster >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund

version=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main start 2>/dev/null || true
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname='snaptrack'\"" | grep -q 1 ||
  su postgres -c "psql -c \"CREATE ROLE snaptrack LOGIN PASSWORD 'snaptrack'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='snaptrack'\"" | grep -q 1 ||
  su postgres -c "createdb -O snaptrack snaptrack"

health=http://localhost:1337/parse/health
if ! curl -sf "$health" >/dev/null; then
  nohup node_modules/.bin/parse-server config.json > parse-server.log 2>&1 &
  for _ in $(seq 60); do
    curl -sf "$health" >/dev/null && break
    sleep 1
  done
fi
curl -sf "$health"
echo

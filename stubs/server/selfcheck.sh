#!/usr/bin/env bash
# Self-check of the API stand-in: builds it, starts it on a free port with a fixed clock, calls
# every endpoint with curl, then selfcheck.py checks the answers and the app's model key lists.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
OUT=target/check
rm -rf "$OUT" && mkdir -p "$OUT"

PID=""
start() {  # start [java -D options...]: runs the server, sets PORT
    java -cp "$CP" "$@" stubs.server.ApiStubServer 0 > "$OUT/server.log" 2>&1 &
    PID=$!
    for _ in $(seq 1 50); do
        PORT=$(sed -n 's|.*http://127.0.0.1:\([0-9]*\)/.*|\1|p' "$OUT/server.log")
        [ -n "$PORT" ] && return 0
        sleep 0.2
    done
    echo "server did not start"; cat "$OUT/server.log"; exit 1
}
stop() { kill "$PID"; wait "$PID" 2>/dev/null || true; }
trap '[ -n "$PID" ] && kill "$PID" 2>/dev/null || true' EXIT

call() {  # call NAME PATH [curl options...]: body to NAME.json, status and headers beside it
    local name=$1 path=$2; shift 2
    curl -s -D "$OUT/$name.headers" -o "$OUT/$name.json" -w '%{http_code}' "$@" \
        "http://127.0.0.1:$PORT$path" > "$OUT/$name.status"
}
convert() {  # convert NAME BASE YEAR MONTH DAY
    call "$1" /v3/time/convert -X POST -H 'Content-Type: application/json' \
        -d "{\"current_base\":$2,\"year\":$3,\"month\":$4,\"day\":$5}"
}

# 2024-03-20T08:00:00Z is 11:30 on 1403/1/1 (Wednesday) in +03:30.
start -Dstub.now=2024-03-20T08:00:00Z
call now /v3/time/now
call calendar_default /v3/calendar/1400/0/0/0/1/2
call calendar_esfand_1402 /v3/calendar/1402/12/1/0/1/2
call calendar_esfand_1403 /v3/calendar/1403/12/1/0/1/2
call calendar_bad_month /v3/calendar/1403/13/1/0/1/2
call provinces "/v3/locations/provinces?levels=1,2"
call religious /v3/religious/95
call religious_unknown /v3/religious/123456
call quote /v3/quote/random
call version /v3/version
call books /v3/boxes/books
call about /v3/boxes/about
call unknown /v3/nothing
call suggestion /suggestion
call suggestion_post /suggestion -d 'name=%3Cb%3ETest%3C%2Fb%3E&text=hi'
convert convert_gregorian 1 2024 3 20
convert convert_hijri 2 1445 9 10
convert convert_esfand_1403 0 1403 12 30
convert convert_esfand_1402 0 1402 12 30
convert convert_mehr_31 0 1403 7 31
convert convert_feb_30 1 2024 2 30
convert convert_month_13 2 1445 13 1
for month in 1 2 3 4 5 6 7 8 9 10 11 12; do
    convert "convert_hijri_30_$month" 2 1445 "$month" 30
done
call convert_no_body /v3/time/convert -X POST
stop

start -Dstub.now=2024-03-20T08:00:00Z -Dstub.latest_version=405 -Dstub.minimum_accepted_version=403
call version_override /v3/version
stop

python3 selfcheck.py "$OUT" ../../src/main/java/co/melvidor/time/data/models/remote

#!/usr/bin/env bash
# Starts the app as a phone would: the school server's stand-in (stubs/server) on this machine,
# then the app under Robolectric (stubs/phone/com/lanvero/Phone.java), driven by the steps given
# as arguments. Example: bash stubs/phone.sh type:username=parent1 type:password=secret1 tap:login
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
printf '%s\n' "$@" > target/phone-steps.txt
rm -f target/server-port.txt
python3 stubs/server/school_server.py 0 > target/server-port.txt 2> target/server.log &
server=$!
trap 'kill $server' EXIT
until [ -s target/server-port.txt ]; do sleep 0.1; done
rm -rf target/phone
mvn -q -B -Dstyle.color=never test -Dtest=Phone -Dsurefire.failIfNoSpecifiedTests=false \
    -Dphone.proxy="127.0.0.1:$(cat target/server-port.txt)" -Dphone.steps="$PWD/target/phone-steps.txt" \
    2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep -v -e '^\[Robolectric\]' -e '^WARNING: ' -e '^$' || true

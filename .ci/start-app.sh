#!/usr/bin/env bash
# The start: builds, serves the CDN stand-in (stubs/cdn) on localhost:8765, launches the start
# activity (MainActivity) in Robolectric with native graphics, lets the page load and writes a PNG
# of the screen to target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash .ci/prepare-android.sh
python3 -m http.server 8765 --bind localhost --directory stubs/cdn > target/cdn.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapp.base.url=http://localhost:8765/ "$@"
ls -l target/start-screen.png

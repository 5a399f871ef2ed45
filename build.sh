#!/usr/bin/env bash
# One command from a clean clone:
#   ./build.sh          -> installs Debian's aapt + android-framework-res if missing, then builds and runs all tests
#   ./build.sh start    -> the start: the stand-in server and MainActivity under Robolectric; prints the
#                          screen's texts, writes target/startapp/screen.png
#   ./build.sh <args>   -> extra arguments go to mvn (e.g. ./build.sh -Dtest=TokenInterceptorTest)
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""
  if [ "$(id -u)" -ne 0 ]; then SUDO="sudo"; fi
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

if [ "${1:-}" = "start" ]; then
  exec mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dmaven.test.redirectTestOutputToFile=false
fi
exec mvn -B -ntp test "$@"

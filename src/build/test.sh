#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt2 and framework-res.apk), then builds and runs all tests.
set -euo pipefail
cd "$(dirname "$0")/../.."
if [ ! -x /usr/bin/aapt2 ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"

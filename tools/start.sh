#!/usr/bin/env bash
# The start: builds, creates MidadexApp under Robolectric, launches RootActivity (with an optional
# deep-link URI) and prints the first screen. Usage: tools/start.sh [deep-link-uri]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.uri="${1:-}" \
    | grep -v '^\[Robolectric\]'

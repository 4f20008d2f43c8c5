#!/bin/bash
# Start command: runs the app in Robolectric from its launcher against the Strava stand-in
# (stubs/standin/StravaStandIn.java) serving the given data file (default stubs/strava-sample.json).
# Prints each screen the app reaches and saves a picture of each in target/screens/.
set -e
cd "$(dirname "$0")"
DATA="$(realpath "${1:-stubs/strava-sample.json}")"
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.data="$DATA" "${@:2}"

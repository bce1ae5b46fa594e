#!/bin/sh
# Stand-in for the product's Windows services LEGOService and LEGOMonitor (outside code), which the
# configuration restore stops and starts through the commands of atic-backup.properties.
# Usage: service.sh stop|start|query <service>. The state of each service is kept in the file
# <ATIC_SERVICE_DIR, default /tmp/atic-services>/<service>.state; a service never stopped is running.
# "query" prints "<service> STATE : RUNNING" or "<service> STATE : STOPPED", like "sc query".
dir="${ATIC_SERVICE_DIR:-/tmp/atic-services}"
case "$2" in
    ''|*/*|.*) echo "bad service name: $2" >&2; exit 2 ;;
esac
mkdir -p "$dir" || exit 1
case "$1" in
    stop) echo STOPPED > "$dir/$2.state" ;;
    start) echo RUNNING > "$dir/$2.state" ;;
    query)
        state=RUNNING
        [ -f "$dir/$2.state" ] && state=$(cat "$dir/$2.state")
        echo "$2 STATE : $state" ;;
    *) echo "usage: $0 stop|start|query <service>" >&2; exit 2 ;;
esac

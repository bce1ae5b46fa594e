#!/bin/bash
# The configuration database the backup tests and the started program use: installs MariaDB from
# Debian's packages if it is missing, starts it, waits until it answers, then creates the database
# and user that src/main/resources/atic-backup.properties names and loads the schema
# src/main/resources/atic-config-schema.sql. Run as root; running it again changes nothing.
set -euo pipefail
cd "$(dirname "$0")/.."

settings=src/main/resources/atic-backup.properties
setting() {
    sed -n "s/^$1=//p" "$settings" | tail -n 1 | tr -d '[:space:]'
}
db=$(setting db.databases)
user=$(setting db.user)
password=$(setting db.password)

if ! command -v mysqld >/dev/null 2>&1 || ! command -v mysqldump >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server mariadb-client
fi

if ! mysqladmin ping >/dev/null 2>&1; then
    if ! service mariadb start; then
        mkdir -p /run/mysqld
        chown mysql:mysql /run/mysqld
        setsid mysqld_safe >/dev/null 2>&1 < /dev/null &
    fi
fi
for _ in $(seq 1 60); do
    if mysqladmin ping >/dev/null 2>&1; then
        break
    fi
    sleep 1
done
mysqladmin ping

mysql <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$user'@'localhost';
SQL
mysql "$db" < src/main/resources/atic-config-schema.sql
echo "MariaDB is up; database $db ready for user $user"

-- The configuration database's managed objects (MOs): the table whose highest id and row count the
-- backup's MO check reads (db.mo.table and db.mo.id.column of atic-backup.properties).
-- Loaded into the database of atic-backup.properties by .ci/mariadb.sh.
CREATE TABLE IF NOT EXISTS t_mo (
    mo_id INT NOT NULL PRIMARY KEY,
    mo_name VARCHAR(128) NOT NULL,
    mo_type VARCHAR(32) NOT NULL
) DEFAULT CHARSET=utf8mb4;

INSERT IGNORE INTO t_mo (mo_id, mo_name, mo_type) VALUES (1, 'cleaning device 1', 'device'), (2, 'zone 1', 'zone');

-- Base de datos y usuario de las pruebas y del ejemplo (se aplica como root: mariadb < crear-bd.sql)
CREATE DATABASE IF NOT EXISTS test;
CREATE USER IF NOT EXISTS 'dbbeans'@'localhost' IDENTIFIED BY 'dbbeans';
GRANT ALL PRIVILEGES ON test.* TO 'dbbeans'@'localhost';

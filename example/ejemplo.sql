-- Tablas del ejemplo, sobre la base de datos test: mariadb test < example/ejemplo.sql
DROP TABLE IF EXISTS ejemplo_persona, ejemplo_ciudad;
CREATE TABLE ejemplo_ciudad (id INT PRIMARY KEY, nombre VARCHAR(30));
INSERT INTO ejemplo_ciudad VALUES (1, 'Lima'), (2, 'Quito'), (3, 'Bogota');
CREATE TABLE ejemplo_persona (id INT PRIMARY KEY, nombre VARCHAR(30), nota VARCHAR(120), nacimiento DATE, ciudad INT);
INSERT INTO ejemplo_persona VALUES
    (1, 'Ana', 'Cliente desde 2015', '1990-05-14', 1),
    (2, 'Luis', 'Prefiere contacto por correo', '1985-11-02', 2),
    (3, 'Marta', 'Sin observaciones', '2000-02-29', 3),
    (4, 'Jorge', 'Pedido pendiente', '1978-07-21', 1),
    (5, 'Elena', 'Nueva', '1995-01-09', 2);

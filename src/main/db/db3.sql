-- Birim Cevir bundled unit database (db3.db).
-- Build: sqlite3 target/assets/db3.db < src/main/db/db3.sql
-- val = size of one unit in its category's base unit (decimal text for java.math.BigDecimal);
-- Shared.Calc(a, b, x) = a / b * x converts x of the left unit (val a) to the right unit (val b).
-- catKey: 1 angle, 2 mass, 3 current, 4 area, 5 illuminance, 6 pressure, 7 data, 8 energy,
-- 9 frequency, 10 power, 11 volume, 12 speed, 13 acceleration, 14 capacitance, 15 force,
-- 16 momentum, 17 kitchen, 18 luminance, 19 length, 20 density, 21 time, 22 money,
-- 23 volumetric flow, 24 mass flow, 25 molar flow, 26 dynamic viscosity,
-- 27 kinematic viscosity, 28 oil/water viscosity.
-- Money: each name carries its ISO code in parentheses; the updater runs
-- UPDATE ... SET val = ? WHERE name LIKE '%<code>%' (case-insensitive, whole table), so no code may
-- occur in any other name (hence no SEK: Parsek; no Decade: CAD; no AUD: Saudi).
-- Irrational factors (pi, 1/60, ...) are rounded to 25 significant digits.
BEGIN;

CREATE TABLE units_tr (name TEXT, val TEXT, catKey INTEGER, orderKey INTEGER);
-- 1: angle, base: degree
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Derece (°)','1',1,1),
('Radyan (rad)','57.29577951308232087679815',1,2),
('Miliradyan (mrad)','0.05729577951308232087679815',1,3),
('Grad (gon)','0.9',1,4),
('Yay dakikası (arcmin)','0.01666666666666666666666667',1,5),
('Yay saniyesi (arcsec)','0.0002777777777777777777777778',1,6),
('Tam tur (tr)','360',1,7),
('Çeyrek daire (quad)','90',1,8),
('NATO mili (mil)','0.05625',1,9);
-- 2: weight/mass, base: kilogram
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Kilogram (kg)','1',2,1),
('Gram (g)','0.001',2,2),
('Miligram (mg)','0.000001',2,3),
('Mikrogram (µg)','1E-9',2,4),
('Ton (t)','1000',2,5),
('Kental (q)','100',2,6),
('Libre (lb)','0.45359237',2,7),
('Ons (oz)','0.028349523125',2,8),
('Troy ons (oz t)','0.0311034768',2,9),
('Karat (ct)','0.0002',2,10),
('Stone (st)','6.35029318',2,11),
('Grain (gr)','0.00006479891',2,12),
('Kısa ton (US ton)','907.18474',2,13),
('Uzun ton (UK ton)','1016.0469088',2,14);
-- 3: electric current, base: ampere
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Amper (A)','1',3,1),
('Kiloamper (kA)','1000',3,2),
('Miliamper (mA)','0.001',3,3),
('Mikroamper (µA)','0.000001',3,4),
('Nanoamper (nA)','1E-9',3,5),
('Abamper (abA)','10',3,6),
('Statamper (statA)','3.335640951981520495755767E-10',3,7);
-- 4: area, base: square metre
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metrekare (m²)','1',4,1),
('Kilometrekare (km²)','1000000',4,2),
('Hektar (ha)','10000',4,3),
('Dekar (daa)','1000',4,4),
('Ar (a)','100',4,5),
('Santimetrekare (cm²)','0.0001',4,6),
('Milimetrekare (mm²)','0.000001',4,7),
('Akre (ac)','4046.8564224',4,8),
('Mil kare (mi²)','2589988.110336',4,9),
('Yarda kare (yd²)','0.83612736',4,10),
('Fit kare (ft²)','0.09290304',4,11),
('İnç kare (in²)','0.00064516',4,12);
-- 5: illuminance, base: lux
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Lüks (lx)','1',5,1),
('Kilolüks (klx)','1000',5,2),
('Fot (ph)','10000',5,3),
('Nox (nx)','0.001',5,4),
('Ayak-mum (fc)','10.76391041670972230833351',5,5),
('Lümen/metrekare (lm/m²)','1',5,6),
('Lümen/santimetrekare (lm/cm²)','10000',5,7),
('Lümen/inç kare (lm/in²)','1550.003100006200012400025',5,8);
-- 6: pressure, base: pascal
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Paskal (Pa)','1',6,1),
('Hektopaskal (hPa)','100',6,2),
('Kilopaskal (kPa)','1000',6,3),
('Megapaskal (MPa)','1000000',6,4),
('Bar (bar)','100000',6,5),
('Milibar (mbar)','100',6,6),
('Atmosfer (atm)','101325',6,7),
('Kilogram-kuvvet/santimetrekare (kgf/cm²)','98066.5',6,8),
('Libre-kuvvet/inç kare (psi)','6894.757293168361336722673',6,9),
('Torr (Torr)','133.3223684210526315789474',6,10),
('Milimetre cıva (mmHg)','133.322387415',6,11),
('İnç cıva (inHg)','3386.388640341',6,12),
('Milimetre su sütunu (mmH2O)','9.80665',6,13);
-- 7: data size, base: bit (kB/MB/GB/TB/PB decimal SI, KiB/MiB/GiB/TiB binary IEC)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Bit (bit)','1',7,1),
('Bayt (B)','8',7,2),
('Kilobit (kbit)','1000',7,3),
('Megabit (Mbit)','1000000',7,4),
('Gigabit (Gbit)','1000000000',7,5),
('Kilobayt (kB)','8000',7,6),
('Megabayt (MB)','8000000',7,7),
('Gigabayt (GB)','8000000000',7,8),
('Terabayt (TB)','8000000000000',7,9),
('Petabayt (PB)','8000000000000000',7,10),
('Kibibayt (KiB)','8192',7,11),
('Mebibayt (MiB)','8388608',7,12),
('Gibibayt (GiB)','8589934592',7,13),
('Tebibayt (TiB)','8796093022208',7,14);
-- 8: energy, base: joule (cal = thermochemical 4.184 J, BTU = IT)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Joule (J)','1',8,1),
('Kilojoule (kJ)','1000',8,2),
('Megajoule (MJ)','1000000',8,3),
('Kalori (cal)','4.184',8,4),
('Kilokalori (kcal)','4184',8,5),
('Watt-saat (Wh)','3600',8,6),
('Kilowatt-saat (kWh)','3600000',8,7),
('Elektronvolt (eV)','1.602176634E-19',8,8),
('İngiliz ısı birimi (BTU)','1055.05585262',8,9),
('Erg (erg)','1E-7',8,10),
('Fit-libre (ft·lbf)','1.3558179483314004',8,11),
('Ton TNT (tTNT)','4184000000',8,12);
-- 9: frequency, base: hertz
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Hertz (Hz)','1',9,1),
('Kilohertz (kHz)','1000',9,2),
('Megahertz (MHz)','1000000',9,3),
('Gigahertz (GHz)','1000000000',9,4),
('Terahertz (THz)','1000000000000',9,5),
('Devir/dakika (rpm)','0.01666666666666666666666667',9,6),
('Devir/saniye (rps)','1',9,7),
('Radyan/saniye (rad/s)','0.1591549430918953357688838',9,8),
('Derece/saniye (°/s)','0.002777777777777777777777778',9,9);
-- 10: power, base: watt (hp = mechanical 550 ft·lbf/s, PS = metric 75 kgf·m/s)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Watt (W)','1',10,1),
('Miliwatt (mW)','0.001',10,2),
('Kilowatt (kW)','1000',10,3),
('Megawatt (MW)','1000000',10,4),
('Gigawatt (GW)','1000000000',10,5),
('Beygir gücü (hp)','745.69987158227022',10,6),
('Metrik beygir gücü (PS)','735.49875',10,7),
('BTU/saat (BTU/h)','0.2930710701722222222222222',10,8),
('Kilokalori/saat (kcal/h)','1.162222222222222222222222',10,9),
('Soğutma tonu (TR)','3516.852842066666666666667',10,10),
('Fit-libre/saniye (ft·lbf/s)','1.3558179483314004',10,11);
-- 11: volume, base: litre
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Litre (L)','1',11,1),
('Mililitre (mL)','0.001',11,2),
('Desilitre (dL)','0.1',11,3),
('Metreküp (m³)','1000',11,4),
('Santimetreküp (cm³)','0.001',11,5),
('İnç küp (in³)','0.016387064',11,6),
('Fit küp (ft³)','28.316846592',11,7),
('ABD galonu (gal)','3.785411784',11,8),
('İngiliz galonu (imp gal)','4.54609',11,9),
('ABD kuartı (qt)','0.946352946',11,10),
('ABD pinti (pt)','0.473176473',11,11),
('ABD sıvı onsu (fl oz)','0.0295735295625',11,12),
('Petrol varili (bbl)','158.987294928',11,13);
-- 12: speed, base: metre per second (Mach = ISA sea level, 15 °C, 340.294 m/s)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metre/saniye (m/s)','1',12,1),
('Kilometre/saat (km/h)','0.2777777777777777777777778',12,2),
('Kilometre/saniye (km/s)','1000',12,3),
('Santimetre/saniye (cm/s)','0.01',12,4),
('Mil/saat (mph)','0.44704',12,5),
('Deniz mili/saat (kn)','0.5144444444444444444444444',12,6),
('Fit/saniye (ft/s)','0.3048',12,7),
('İnç/saniye (in/s)','0.0254',12,8),
('Mach (Ma)','340.294',12,9),
('Işık hızı (c)','299792458',12,10);
-- 13: acceleration, base: metre per second squared
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metre/saniye kare (m/s²)','1',13,1),
('Gal (Gal)','0.01',13,2),
('Miligal (mGal)','0.00001',13,3),
('Standart yerçekimi (g)','9.80665',13,4),
('Fit/saniye kare (ft/s²)','0.3048',13,5),
('İnç/saniye kare (in/s²)','0.0254',13,6),
('Kilometre/saat kare (km/h²)','0.00007716049382716049382716049',13,7),
('Kilometre/saat/saniye (km/h/s)','0.2777777777777777777777778',13,8),
('Mil/saat/saniye (mph/s)','0.44704',13,9);
-- 14: capacitance, base: farad
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Farad (F)','1',14,1),
('Milifarad (mF)','0.001',14,2),
('Mikrofarad (µF)','0.000001',14,3),
('Nanofarad (nF)','1E-9',14,4),
('Pikofarad (pF)','1E-12',14,5),
('Abfarad (abF)','1000000000',14,6),
('Statfarad (statF)','1.11265005605361843217409E-12',14,7);
-- 15: force, base: newton
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Newton (N)','1',15,1),
('Kilonewton (kN)','1000',15,2),
('Din (dyn)','0.00001',15,3),
('Kilogram-kuvvet (kgf)','9.80665',15,4),
('Gram-kuvvet (gf)','0.00980665',15,5),
('Ton-kuvvet (tf)','9806.65',15,6),
('Libre-kuvvet (lbf)','4.4482216152605',15,7),
('Ons-kuvvet (ozf)','0.27801385095378125',15,8),
('Kip (kip)','4448.2216152605',15,9),
('Poundal (pdl)','0.138254954376',15,10);
-- 16: momentum, base: kilogram metre per second
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Kilogram metre/saniye (kg·m/s)','1',16,1),
('Newton saniye (N·s)','1',16,2),
('Gram santimetre/saniye (g·cm/s)','0.00001',16,3),
('Kilogram kilometre/saat (kg·km/h)','0.2777777777777777777777778',16,4),
('Libre fit/saniye (lb·ft/s)','0.138254954376',16,5),
('Libre mil/saat (lb·mph)','0.2027739330848',16,6);
-- 17: kitchen measures (volume only), base: millilitre; Turkish household measures use the usual recipe conventions
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Mililitre (ml)','1',17,1),
('Litre (l)','1000',17,2),
('Desilitre (dl)','100',17,3),
('Su bardağı (200 ml)','200',17,4),
('Çay bardağı (100 ml)','100',17,5),
('Kahve fincanı (70 ml)','70',17,6),
('Yemek kaşığı (15 ml)','15',17,7),
('Tatlı kaşığı (10 ml)','10',17,8),
('Çay kaşığı (5 ml)','5',17,9),
('ABD ölçü kabı (cup)','236.5882365',17,10),
('ABD yemek kaşığı (tbsp)','14.78676478125',17,11),
('ABD çay kaşığı (tsp)','4.92892159375',17,12),
('ABD sıvı onsu (fl oz)','29.5735295625',17,13);
-- 18: luminance, base: candela per square metre
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Kandela/metrekare (cd/m²)','1',18,1),
('Nit (nt)','1',18,2),
('Kilokandela/metrekare (kcd/m²)','1000',18,3),
('Stilb (sb)','10000',18,4),
('Lambert (L)','3183.098861837906715377675',18,5),
('Mililambert (mL)','3.183098861837906715377675',18,6),
('Fit-lambert (fL)','3.426259099635390526916746',18,7),
('Apostilb (asb)','0.3183098861837906715377675',18,8),
('Kandela/fit kare (cd/ft²)','10.76391041670972230833351',18,9),
('Kandela/inç kare (cd/in²)','1550.003100006200012400025',18,10);
-- 19: length, base: metre
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metre (m)','1',19,1),
('Kilometre (km)','1000',19,2),
('Santimetre (cm)','0.01',19,3),
('Milimetre (mm)','0.001',19,4),
('Mikrometre (µm)','0.000001',19,5),
('Nanometre (nm)','1E-9',19,6),
('Angstrom (Å)','1E-10',19,7),
('İnç (in)','0.0254',19,8),
('Fit (ft)','0.3048',19,9),
('Yarda (yd)','0.9144',19,10),
('Mil (mi)','1609.344',19,11),
('Deniz mili (nmi)','1852',19,12),
('Astronomik birim (au)','149597870700',19,13),
('Işık yılı (ly)','9460730472580800',19,14),
('Parsek (pc)','30856775814913672.78913938',19,15);
-- 20: density, base: kilogram per cubic metre
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Kilogram/metreküp (kg/m³)','1',20,1),
('Gram/santimetreküp (g/cm³)','1000',20,2),
('Gram/mililitre (g/mL)','1000',20,3),
('Kilogram/litre (kg/L)','1000',20,4),
('Gram/litre (g/L)','1',20,5),
('Miligram/litre (mg/L)','0.001',20,6),
('Libre/fit küp (lb/ft³)','16.01846337396013957965507',20,7),
('Libre/inç küp (lb/in³)','27679.90471020312119364396',20,8),
('Libre/ABD galonu (lb/gal)','119.8264273168966285439133',20,9),
('Ons/inç küp (oz/in³)','1729.994044387695074602748',20,10);
-- 21: time, base: second (month and year = mean Gregorian: 30.436875 d, 365.2425 d)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Saniye (s)','1',21,1),
('Milisaniye (ms)','0.001',21,2),
('Mikrosaniye (µs)','0.000001',21,3),
('Nanosaniye (ns)','1E-9',21,4),
('Dakika (dk)','60',21,5),
('Saat (sa)','3600',21,6),
('Gün (gün)','86400',21,7),
('Hafta (hf)','604800',21,8),
('Ay (ay)','2629746',21,9),
('Yıl (yıl)','31556952',21,10),
('Yüzyıl (asır)','3155695200',21,11);
-- 22: money, base: Turkish lira; val = TRY per unit (approximate, updated by the server)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Türk Lirası (TRY)','1',22,1),
('ABD Doları (USD)','42.45',22,2),
('Euro (EUR)','49.35',22,3),
('İngiliz Sterlini (GBP)','56.20',22,4),
('İsviçre Frangı (CHF)','52.90',22,5),
('Japon Yeni (JPY)','0.2720',22,6),
('Kanada Doları (CAD)','30.35',22,7),
('Suudi Arabistan Riyali (SAR)','11.32',22,8),
('Kuveyt Dinarı (KWD)','138.40',22,9),
('Rus Rublesi (RUB)','0.5300',22,10),
('Çin Yuanı (CNY)','5.98',22,11),
('Danimarka Kronu (DKK)','6.61',22,12),
('Katar Riyali (QAR)','11.66',22,13),
('Norveç Kronu (NOK)','4.20',22,14),
('Azerbaycan Manatı (AZN)','24.97',22,15);
-- 23: volumetric flow rate, base: cubic metre per second
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metreküp/saniye (m³/s)','1',23,1),
('Metreküp/dakika (m³/min)','0.01666666666666666666666667',23,2),
('Metreküp/saat (m³/h)','0.0002777777777777777777777778',23,3),
('Litre/saniye (L/s)','0.001',23,4),
('Litre/dakika (L/min)','0.00001666666666666666666666667',23,5),
('Litre/saat (L/h)','0.0000002777777777777777777777778',23,6),
('ABD galonu/dakika (gpm)','0.0000630901964',23,7),
('Fit küp/dakika (cfm)','0.0004719474432',23,8),
('Fit küp/saniye (cfs)','0.028316846592',23,9),
('Varil/gün (bbl/d)','0.000001840130728333333333333333',23,10);
-- 24: mass flow rate, base: kilogram per second
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Kilogram/saniye (kg/s)','1',24,1),
('Kilogram/dakika (kg/min)','0.01666666666666666666666667',24,2),
('Kilogram/saat (kg/h)','0.0002777777777777777777777778',24,3),
('Gram/saniye (g/s)','0.001',24,4),
('Ton/saat (t/h)','0.2777777777777777777777778',24,5),
('Ton/gün (t/d)','0.01157407407407407407407407',24,6),
('Libre/saniye (lb/s)','0.45359237',24,7),
('Libre/dakika (lb/min)','0.007559872833333333333333333',24,8),
('Libre/saat (lb/h)','0.0001259978805555555555555556',24,9);
-- 25: molar flow rate, base: mole per second (lbmol = 453.59237 mol)
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Mol/saniye (mol/s)','1',25,1),
('Mol/dakika (mol/min)','0.01666666666666666666666667',25,2),
('Mol/saat (mol/h)','0.0002777777777777777777777778',25,3),
('Milimol/saniye (mmol/s)','0.001',25,4),
('Kilomol/saniye (kmol/s)','1000',25,5),
('Kilomol/dakika (kmol/min)','16.66666666666666666666667',25,6),
('Kilomol/saat (kmol/h)','0.2777777777777777777777778',25,7),
('Libre-mol/saniye (lbmol/s)','453.59237',25,8),
('Libre-mol/saat (lbmol/h)','0.1259978805555555555555556',25,9);
-- 26: dynamic viscosity, base: pascal second
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Paskal saniye (Pa·s)','1',26,1),
('Milipaskal saniye (mPa·s)','0.001',26,2),
('Poise (P)','0.1',26,3),
('Santipoise (cP)','0.001',26,4),
('Kilogram-kuvvet saniye/metrekare (kgf·s/m²)','9.80665',26,5),
('Libre-kuvvet saniye/fit kare (lbf·s/ft²)','47.88025898033584261612968',26,6),
('Reyn (lbf·s/in²)','6894.757293168361336722673',26,7),
('Libre/fit saniye (lb/(ft·s))','1.488163943569553805774278',26,8),
('Libre/fit saat (lb/(ft·h))','0.0004133788732137649460484106',26,9);
-- 27: kinematic viscosity, base: square metre per second
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Metrekare/saniye (m²/s)','1',27,1),
('Santimetrekare/saniye (cm²/s)','0.0001',27,2),
('Milimetrekare/saniye (mm²/s)','0.000001',27,3),
('Metrekare/saat (m²/h)','0.0002777777777777777777777778',27,4),
('Stokes (St)','0.0001',27,5),
('Santistokes (cSt)','0.000001',27,6),
('Fit kare/saniye (ft²/s)','0.09290304',27,7),
('Fit kare/saat (ft²/h)','0.0000258064',27,8),
('İnç kare/saniye (in²/s)','0.00064516',27,9);
-- 28: oil/water viscosity, base: centistokes
-- The Saybolt, Redwood and Engler scales are empirical efflux-time scales with no exact
-- conversion; the rows below use the linear approximations that hold at high viscosity
-- (roughly above 50-75 cSt): SUS = 4.632 x cSt (1 SUS = 1/4.632 cSt), SFS = 0.4717 x cSt,
-- Redwood No.1 s = 4.05 x cSt (1 RI = 1/4.05 cSt), Redwood No.2 (Admiralty) s = RI / 10,
-- 1 degree Engler = 7.58 cSt. Near water-like viscosity they are inaccurate (1 cSt is really
-- about 31 SUS, 29 Redwood No.1 seconds or 1.0 degree Engler).
INSERT INTO units_tr (name, val, catKey, orderKey) VALUES
('Santistokes (cSt)','1',28,1),
('Stokes (St)','100',28,2),
('Milimetrekare/saniye (mm²/s)','1',28,3),
('Metrekare/saniye (m²/s)','1000000',28,4),
('Saybolt Universal saniyesi (SUS)','0.2158894645941278065630397',28,5),
('Saybolt Furol saniyesi (SFS)','2.119991520033919864320543',28,6),
('Redwood No.1 saniyesi (RI)','0.2469135802469135802469136',28,7),
('Redwood No.2 saniyesi (RII)','2.469135802469135802469136',28,8),
('Engler derecesi (°E)','7.58',28,9);

CREATE TABLE units_en (name TEXT, val TEXT, catKey INTEGER, orderKey INTEGER);
-- 1: angle, base: degree
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Degree (°)','1',1,1),
('Radian (rad)','57.29577951308232087679815',1,2),
('Milliradian (mrad)','0.05729577951308232087679815',1,3),
('Gradian (gon)','0.9',1,4),
('Arcminute (arcmin)','0.01666666666666666666666667',1,5),
('Arcsecond (arcsec)','0.0002777777777777777777777778',1,6),
('Turn (tr)','360',1,7),
('Quadrant (quad)','90',1,8),
('NATO mil (mil)','0.05625',1,9);
-- 2: weight/mass, base: kilogram
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Kilogram (kg)','1',2,1),
('Gram (g)','0.001',2,2),
('Milligram (mg)','0.000001',2,3),
('Microgram (µg)','1E-9',2,4),
('Metric ton (t)','1000',2,5),
('Quintal (q)','100',2,6),
('Pound (lb)','0.45359237',2,7),
('Ounce (oz)','0.028349523125',2,8),
('Troy ounce (oz t)','0.0311034768',2,9),
('Carat (ct)','0.0002',2,10),
('Stone (st)','6.35029318',2,11),
('Grain (gr)','0.00006479891',2,12),
('Short ton (US ton)','907.18474',2,13),
('Long ton (UK ton)','1016.0469088',2,14);
-- 3: electric current, base: ampere
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Ampere (A)','1',3,1),
('Kiloampere (kA)','1000',3,2),
('Milliampere (mA)','0.001',3,3),
('Microampere (µA)','0.000001',3,4),
('Nanoampere (nA)','1E-9',3,5),
('Abampere (abA)','10',3,6),
('Statampere (statA)','3.335640951981520495755767E-10',3,7);
-- 4: area, base: square metre
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Square meter (m²)','1',4,1),
('Square kilometer (km²)','1000000',4,2),
('Hectare (ha)','10000',4,3),
('Decare (daa)','1000',4,4),
('Are (a)','100',4,5),
('Square centimeter (cm²)','0.0001',4,6),
('Square millimeter (mm²)','0.000001',4,7),
('Acre (ac)','4046.8564224',4,8),
('Square mile (mi²)','2589988.110336',4,9),
('Square yard (yd²)','0.83612736',4,10),
('Square foot (ft²)','0.09290304',4,11),
('Square inch (in²)','0.00064516',4,12);
-- 5: illuminance, base: lux
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Lux (lx)','1',5,1),
('Kilolux (klx)','1000',5,2),
('Phot (ph)','10000',5,3),
('Nox (nx)','0.001',5,4),
('Foot-candle (fc)','10.76391041670972230833351',5,5),
('Lumen per square meter (lm/m²)','1',5,6),
('Lumen per square centimeter (lm/cm²)','10000',5,7),
('Lumen per square inch (lm/in²)','1550.003100006200012400025',5,8);
-- 6: pressure, base: pascal
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Pascal (Pa)','1',6,1),
('Hectopascal (hPa)','100',6,2),
('Kilopascal (kPa)','1000',6,3),
('Megapascal (MPa)','1000000',6,4),
('Bar (bar)','100000',6,5),
('Millibar (mbar)','100',6,6),
('Standard atmosphere (atm)','101325',6,7),
('Kilogram-force per square centimeter (kgf/cm²)','98066.5',6,8),
('Pound per square inch (psi)','6894.757293168361336722673',6,9),
('Torr (Torr)','133.3223684210526315789474',6,10),
('Millimeter of mercury (mmHg)','133.322387415',6,11),
('Inch of mercury (inHg)','3386.388640341',6,12),
('Millimeter of water (mmH2O)','9.80665',6,13);
-- 7: data size, base: bit (kB/MB/GB/TB/PB decimal SI, KiB/MiB/GiB/TiB binary IEC)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Bit (bit)','1',7,1),
('Byte (B)','8',7,2),
('Kilobit (kbit)','1000',7,3),
('Megabit (Mbit)','1000000',7,4),
('Gigabit (Gbit)','1000000000',7,5),
('Kilobyte (kB)','8000',7,6),
('Megabyte (MB)','8000000',7,7),
('Gigabyte (GB)','8000000000',7,8),
('Terabyte (TB)','8000000000000',7,9),
('Petabyte (PB)','8000000000000000',7,10),
('Kibibyte (KiB)','8192',7,11),
('Mebibyte (MiB)','8388608',7,12),
('Gibibyte (GiB)','8589934592',7,13),
('Tebibyte (TiB)','8796093022208',7,14);
-- 8: energy, base: joule (cal = thermochemical 4.184 J, BTU = IT)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Joule (J)','1',8,1),
('Kilojoule (kJ)','1000',8,2),
('Megajoule (MJ)','1000000',8,3),
('Calorie (cal)','4.184',8,4),
('Kilocalorie (kcal)','4184',8,5),
('Watt-hour (Wh)','3600',8,6),
('Kilowatt-hour (kWh)','3600000',8,7),
('Electronvolt (eV)','1.602176634E-19',8,8),
('British thermal unit (BTU)','1055.05585262',8,9),
('Erg (erg)','1E-7',8,10),
('Foot-pound (ft·lbf)','1.3558179483314004',8,11),
('Ton of TNT (tTNT)','4184000000',8,12);
-- 9: frequency, base: hertz
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Hertz (Hz)','1',9,1),
('Kilohertz (kHz)','1000',9,2),
('Megahertz (MHz)','1000000',9,3),
('Gigahertz (GHz)','1000000000',9,4),
('Terahertz (THz)','1000000000000',9,5),
('Revolutions per minute (rpm)','0.01666666666666666666666667',9,6),
('Revolutions per second (rps)','1',9,7),
('Radian per second (rad/s)','0.1591549430918953357688838',9,8),
('Degree per second (°/s)','0.002777777777777777777777778',9,9);
-- 10: power, base: watt (hp = mechanical 550 ft·lbf/s, PS = metric 75 kgf·m/s)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Watt (W)','1',10,1),
('Milliwatt (mW)','0.001',10,2),
('Kilowatt (kW)','1000',10,3),
('Megawatt (MW)','1000000',10,4),
('Gigawatt (GW)','1000000000',10,5),
('Horsepower (hp)','745.69987158227022',10,6),
('Metric horsepower (PS)','735.49875',10,7),
('BTU per hour (BTU/h)','0.2930710701722222222222222',10,8),
('Kilocalorie per hour (kcal/h)','1.162222222222222222222222',10,9),
('Ton of refrigeration (TR)','3516.852842066666666666667',10,10),
('Foot-pound per second (ft·lbf/s)','1.3558179483314004',10,11);
-- 11: volume, base: litre
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Liter (L)','1',11,1),
('Milliliter (mL)','0.001',11,2),
('Deciliter (dL)','0.1',11,3),
('Cubic meter (m³)','1000',11,4),
('Cubic centimeter (cm³)','0.001',11,5),
('Cubic inch (in³)','0.016387064',11,6),
('Cubic foot (ft³)','28.316846592',11,7),
('US gallon (gal)','3.785411784',11,8),
('Imperial gallon (imp gal)','4.54609',11,9),
('US quart (qt)','0.946352946',11,10),
('US pint (pt)','0.473176473',11,11),
('US fluid ounce (fl oz)','0.0295735295625',11,12),
('Oil barrel (bbl)','158.987294928',11,13);
-- 12: speed, base: metre per second (Mach = ISA sea level, 15 °C, 340.294 m/s)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Meter per second (m/s)','1',12,1),
('Kilometer per hour (km/h)','0.2777777777777777777777778',12,2),
('Kilometer per second (km/s)','1000',12,3),
('Centimeter per second (cm/s)','0.01',12,4),
('Mile per hour (mph)','0.44704',12,5),
('Knot (kn)','0.5144444444444444444444444',12,6),
('Foot per second (ft/s)','0.3048',12,7),
('Inch per second (in/s)','0.0254',12,8),
('Mach (Ma)','340.294',12,9),
('Speed of light (c)','299792458',12,10);
-- 13: acceleration, base: metre per second squared
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Meter per second squared (m/s²)','1',13,1),
('Gal (Gal)','0.01',13,2),
('Milligal (mGal)','0.00001',13,3),
('Standard gravity (g)','9.80665',13,4),
('Foot per second squared (ft/s²)','0.3048',13,5),
('Inch per second squared (in/s²)','0.0254',13,6),
('Kilometer per hour squared (km/h²)','0.00007716049382716049382716049',13,7),
('Kilometer per hour per second (km/h/s)','0.2777777777777777777777778',13,8),
('Mile per hour per second (mph/s)','0.44704',13,9);
-- 14: capacitance, base: farad
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Farad (F)','1',14,1),
('Millifarad (mF)','0.001',14,2),
('Microfarad (µF)','0.000001',14,3),
('Nanofarad (nF)','1E-9',14,4),
('Picofarad (pF)','1E-12',14,5),
('Abfarad (abF)','1000000000',14,6),
('Statfarad (statF)','1.11265005605361843217409E-12',14,7);
-- 15: force, base: newton
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Newton (N)','1',15,1),
('Kilonewton (kN)','1000',15,2),
('Dyne (dyn)','0.00001',15,3),
('Kilogram-force (kgf)','9.80665',15,4),
('Gram-force (gf)','0.00980665',15,5),
('Tonne-force (tf)','9806.65',15,6),
('Pound-force (lbf)','4.4482216152605',15,7),
('Ounce-force (ozf)','0.27801385095378125',15,8),
('Kip (kip)','4448.2216152605',15,9),
('Poundal (pdl)','0.138254954376',15,10);
-- 16: momentum, base: kilogram metre per second
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Kilogram meter per second (kg·m/s)','1',16,1),
('Newton second (N·s)','1',16,2),
('Gram centimeter per second (g·cm/s)','0.00001',16,3),
('Kilogram kilometer per hour (kg·km/h)','0.2777777777777777777777778',16,4),
('Pound foot per second (lb·ft/s)','0.138254954376',16,5),
('Pound mile per hour (lb·mph)','0.2027739330848',16,6);
-- 17: kitchen measures (volume only), base: millilitre; Turkish household measures use the usual recipe conventions
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Milliliter (ml)','1',17,1),
('Liter (l)','1000',17,2),
('Deciliter (dl)','100',17,3),
('US cup (cup)','236.5882365',17,4),
('Metric cup (cup)','250',17,5),
('Imperial cup (cup)','284.130625',17,6),
('US tablespoon (tbsp)','14.78676478125',17,7),
('US teaspoon (tsp)','4.92892159375',17,8),
('Metric tablespoon (tbsp)','15',17,9),
('Metric teaspoon (tsp)','5',17,10),
('US fluid ounce (fl oz)','29.5735295625',17,11),
('Imperial fluid ounce (fl oz)','28.4130625',17,12),
('US pint (pt)','473.176473',17,13);
-- 18: luminance, base: candela per square metre
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Candela per square meter (cd/m²)','1',18,1),
('Nit (nt)','1',18,2),
('Kilocandela per square meter (kcd/m²)','1000',18,3),
('Stilb (sb)','10000',18,4),
('Lambert (L)','3183.098861837906715377675',18,5),
('Millilambert (mL)','3.183098861837906715377675',18,6),
('Foot-lambert (fL)','3.426259099635390526916746',18,7),
('Apostilb (asb)','0.3183098861837906715377675',18,8),
('Candela per square foot (cd/ft²)','10.76391041670972230833351',18,9),
('Candela per square inch (cd/in²)','1550.003100006200012400025',18,10);
-- 19: length, base: metre
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Meter (m)','1',19,1),
('Kilometer (km)','1000',19,2),
('Centimeter (cm)','0.01',19,3),
('Millimeter (mm)','0.001',19,4),
('Micrometer (µm)','0.000001',19,5),
('Nanometer (nm)','1E-9',19,6),
('Angstrom (Å)','1E-10',19,7),
('Inch (in)','0.0254',19,8),
('Foot (ft)','0.3048',19,9),
('Yard (yd)','0.9144',19,10),
('Mile (mi)','1609.344',19,11),
('Nautical mile (nmi)','1852',19,12),
('Astronomical unit (au)','149597870700',19,13),
('Light-year (ly)','9460730472580800',19,14),
('Parsec (pc)','30856775814913672.78913938',19,15);
-- 20: density, base: kilogram per cubic metre
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Kilogram per cubic meter (kg/m³)','1',20,1),
('Gram per cubic centimeter (g/cm³)','1000',20,2),
('Gram per milliliter (g/mL)','1000',20,3),
('Kilogram per liter (kg/L)','1000',20,4),
('Gram per liter (g/L)','1',20,5),
('Milligram per liter (mg/L)','0.001',20,6),
('Pound per cubic foot (lb/ft³)','16.01846337396013957965507',20,7),
('Pound per cubic inch (lb/in³)','27679.90471020312119364396',20,8),
('Pound per US gallon (lb/gal)','119.8264273168966285439133',20,9),
('Ounce per cubic inch (oz/in³)','1729.994044387695074602748',20,10);
-- 21: time, base: second (month and year = mean Gregorian: 30.436875 d, 365.2425 d)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Second (s)','1',21,1),
('Millisecond (ms)','0.001',21,2),
('Microsecond (µs)','0.000001',21,3),
('Nanosecond (ns)','1E-9',21,4),
('Minute (min)','60',21,5),
('Hour (h)','3600',21,6),
('Day (d)','86400',21,7),
('Week (wk)','604800',21,8),
('Month (mo)','2629746',21,9),
('Year (yr)','31556952',21,10),
('Century (c)','3155695200',21,11);
-- 22: money, base: Turkish lira; val = TRY per unit (approximate, updated by the server)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Turkish Lira (TRY)','1',22,1),
('US Dollar (USD)','42.45',22,2),
('Euro (EUR)','49.35',22,3),
('British Pound (GBP)','56.20',22,4),
('Swiss Franc (CHF)','52.90',22,5),
('Japanese Yen (JPY)','0.2720',22,6),
('Canadian Dollar (CAD)','30.35',22,7),
('Saudi Riyal (SAR)','11.32',22,8),
('Kuwaiti Dinar (KWD)','138.40',22,9),
('Russian Ruble (RUB)','0.5300',22,10),
('Chinese Yuan (CNY)','5.98',22,11),
('Danish Krone (DKK)','6.61',22,12),
('Qatari Riyal (QAR)','11.66',22,13),
('Norwegian Krone (NOK)','4.20',22,14),
('Azerbaijani Manat (AZN)','24.97',22,15);
-- 23: volumetric flow rate, base: cubic metre per second
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Cubic meter per second (m³/s)','1',23,1),
('Cubic meter per minute (m³/min)','0.01666666666666666666666667',23,2),
('Cubic meter per hour (m³/h)','0.0002777777777777777777777778',23,3),
('Liter per second (L/s)','0.001',23,4),
('Liter per minute (L/min)','0.00001666666666666666666666667',23,5),
('Liter per hour (L/h)','0.0000002777777777777777777777778',23,6),
('US gallon per minute (gpm)','0.0000630901964',23,7),
('Cubic foot per minute (cfm)','0.0004719474432',23,8),
('Cubic foot per second (cfs)','0.028316846592',23,9),
('Oil barrel per day (bbl/d)','0.000001840130728333333333333333',23,10);
-- 24: mass flow rate, base: kilogram per second
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Kilogram per second (kg/s)','1',24,1),
('Kilogram per minute (kg/min)','0.01666666666666666666666667',24,2),
('Kilogram per hour (kg/h)','0.0002777777777777777777777778',24,3),
('Gram per second (g/s)','0.001',24,4),
('Tonne per hour (t/h)','0.2777777777777777777777778',24,5),
('Tonne per day (t/d)','0.01157407407407407407407407',24,6),
('Pound per second (lb/s)','0.45359237',24,7),
('Pound per minute (lb/min)','0.007559872833333333333333333',24,8),
('Pound per hour (lb/h)','0.0001259978805555555555555556',24,9);
-- 25: molar flow rate, base: mole per second (lbmol = 453.59237 mol)
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Mole per second (mol/s)','1',25,1),
('Mole per minute (mol/min)','0.01666666666666666666666667',25,2),
('Mole per hour (mol/h)','0.0002777777777777777777777778',25,3),
('Millimole per second (mmol/s)','0.001',25,4),
('Kilomole per second (kmol/s)','1000',25,5),
('Kilomole per minute (kmol/min)','16.66666666666666666666667',25,6),
('Kilomole per hour (kmol/h)','0.2777777777777777777777778',25,7),
('Pound-mole per second (lbmol/s)','453.59237',25,8),
('Pound-mole per hour (lbmol/h)','0.1259978805555555555555556',25,9);
-- 26: dynamic viscosity, base: pascal second
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Pascal second (Pa·s)','1',26,1),
('Millipascal second (mPa·s)','0.001',26,2),
('Poise (P)','0.1',26,3),
('Centipoise (cP)','0.001',26,4),
('Kilogram-force second per square meter (kgf·s/m²)','9.80665',26,5),
('Pound-force second per square foot (lbf·s/ft²)','47.88025898033584261612968',26,6),
('Reyn (lbf·s/in²)','6894.757293168361336722673',26,7),
('Pound per foot second (lb/(ft·s))','1.488163943569553805774278',26,8),
('Pound per foot hour (lb/(ft·h))','0.0004133788732137649460484106',26,9);
-- 27: kinematic viscosity, base: square metre per second
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Square meter per second (m²/s)','1',27,1),
('Square centimeter per second (cm²/s)','0.0001',27,2),
('Square millimeter per second (mm²/s)','0.000001',27,3),
('Square meter per hour (m²/h)','0.0002777777777777777777777778',27,4),
('Stokes (St)','0.0001',27,5),
('Centistokes (cSt)','0.000001',27,6),
('Square foot per second (ft²/s)','0.09290304',27,7),
('Square foot per hour (ft²/h)','0.0000258064',27,8),
('Square inch per second (in²/s)','0.00064516',27,9);
-- 28: oil/water viscosity, base: centistokes
-- The Saybolt, Redwood and Engler scales are empirical efflux-time scales with no exact
-- conversion; the rows below use the linear approximations that hold at high viscosity
-- (roughly above 50-75 cSt): SUS = 4.632 x cSt (1 SUS = 1/4.632 cSt), SFS = 0.4717 x cSt,
-- Redwood No.1 s = 4.05 x cSt (1 RI = 1/4.05 cSt), Redwood No.2 (Admiralty) s = RI / 10,
-- 1 degree Engler = 7.58 cSt. Near water-like viscosity they are inaccurate (1 cSt is really
-- about 31 SUS, 29 Redwood No.1 seconds or 1.0 degree Engler).
INSERT INTO units_en (name, val, catKey, orderKey) VALUES
('Centistokes (cSt)','1',28,1),
('Stokes (St)','100',28,2),
('Square millimeter per second (mm²/s)','1',28,3),
('Square meter per second (m²/s)','1000000',28,4),
('Saybolt Universal Second (SUS)','0.2158894645941278065630397',28,5),
('Saybolt Furol Second (SFS)','2.119991520033919864320543',28,6),
('Redwood No.1 second (RI)','0.2469135802469135802469136',28,7),
('Redwood No.2 second (RII)','2.469135802469135802469136',28,8),
('Engler degree (°E)','7.58',28,9);

COMMIT;

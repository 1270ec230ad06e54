insert into place_detl values (1, 'hk', 'HK001', 'Star Ferry Pier', '_', '_', 'Ferry to Tsim Sha Tsui',
 22.2870, 114.1610, 1, 'Central MTR', '_', '_', 1, 1, 3, '_', 'Pier 7', 200, 500, 0, 135, 4, 6, 12,
 '06:30', '23:30', '06:30', '23:30', '07:00', '23:00', 1, 0, 1);
insert into place_detl values (2, 'hk', 'HK002', 'Peak Tram Terminus', '_', '_', 'Tram to Victoria Peak',
 22.2780, 114.1590, 1, 'Central MTR', '_', '_', 0, 0, 3, '_', 'Garden Road', 0, 800, 10, 15, 0, 0, 0,
 '_', '_', '_', '_', '_', '_', 0, 1, 0);
insert into place_detl values (3, 'hk', 'HK003', 'Temple Street Night Market', '_', '_', 'Street market',
 22.3060, 114.1700, 1, 'Jordan MTR', '_', '_', 0, 0, 3, '_', 'Temple Street', 0, 300, 0, 5, 0, 0, 0,
 '_', '_', '_', '_', '_', '_', 0, 1, 0);

insert into trans_price values (1, '_', 'Ferry', 1, 1, 5.0, '_', 0, 0, '2014-01-01');
insert into trans_price values (1, '_', 'Ferry', 1, 2, 9.5, '_', 0, 0, '2014-01-01');
insert into trans_price values (1, '_', 'Ferry', 2, 1, 3.0, '_', 0, 0, '2014-01-01');
insert into trans_price values (1, '_', 'Ferry', 2, 2, 5.5, '_', 0, 0, '2014-01-01');
insert into trans_price values (1, 'Octopus', 'Ferry', 1, 1, 4.5, 'Paid by Octopus card', 0, 0, '2014-01-01');
insert into trans_price values (1, 'Octopus', 'Ferry', 1, 2, 8.5, 'Paid by Octopus card', 0, 0, '2014-01-01');
insert into trans_price values (1, 'Octopus', 'Ferry', 2, 1, 2.5, 'Paid by Octopus card', 0, 0, '2014-01-01');
insert into trans_price values (1, 'Octopus', 'Ferry', 2, 2, 4.5, 'Paid by Octopus card', 0, 0, '2014-01-01');

insert into trans_alloc_detl values (1, 0, 0, '_', '_', 'Ferries leave from Pier 7');
insert into trans_alloc_detl values (1, 1, 1, '06:30 - 09:00', '6 - 8', '2014-01-01');
insert into trans_alloc_detl values (1, 1, 2, '09:00 - 23:30', '8 - 12', '2014-01-01');
insert into trans_alloc_detl values (1, 2, 1, '06:30 - 23:30', '10 - 12', '2014-01-01');
insert into trans_alloc_detl values (1, 3, 1, '07:00 - 23:00', '_', '2014-01-01');

insert into trans_ref_info values (1, 1, 'Take exit A and follow the signs to the pier', 1, 6, 6,
 0, 0, 0, 0, 0, 0, 0, 0, 0, '2014-01-01');

insert into trans_table_meta values (1, 1, 0, 1, 'Ferry routes', '2014-01-01');
insert into trans_table_meta values (1, 1, 0, 2, '2', '2014-01-01');
insert into trans_table_meta values (1, 1, 1, 1, 'Route', '2014-01-01');
insert into trans_table_meta values (1, 1, 1, 2, 'Minutes', '2014-01-01');
insert into trans_table_meta values (1, 1, 2, 1, 'Central - Tsim Sha Tsui', '2014-01-01');
insert into trans_table_meta values (1, 1, 2, 2, '9', '2014-01-01');

insert into trans_relation_place values (1, 1, 1, 2, '2014-01-01');
insert into trans_relation_place values (1, 2, 1, 3, '2014-01-01');

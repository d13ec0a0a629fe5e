-- Test data: @TODAY, the start of today in epoch milliseconds, is set by TestHost.
SET @D = CAST(86400000 AS BIGINT);
INSERT INTO CustomerInfo VALUES (1, 'Acme'), (2, 'Other');
INSERT INTO ProbeDetail VALUES (1, 'probe-east', 'zaaid-1'), (2, 'probe-west', 'zaaid-2');
INSERT INTO InactiveDevicePolicy VALUES (1, 7 * @D);
INSERT INTO UMRole VALUES (5, 'Administrator'), (6, 'Auditor');
INSERT INTO MdModelInfo VALUES (10, 1), (11, 2), (12, 3);
-- Devices 101-105 and users 301-302 of customer 1; device 201 and user 303 of customer 2. Device 105 is not managed.
INSERT INTO Resource VALUES (101, 'iphone', 1), (102, 'galaxy-tab', 1), (103, 'macbook', 1), (104, 'surface', 1), (105, 'old-pixel', 1),
    (201, 'other-phone', 2), (301, 'alice', 1), (302, 'bob', 1), (303, 'carol', 2);
INSERT INTO ManagedDevice VALUES (101, 2, 1, @TODAY - @D + 23 * 3600000), (102, 2, 2, @TODAY - 10 * @D), (103, 2, 1, @TODAY - 40 * @D),
    (104, 2, 3, @TODAY - 40 * @D), (105, 4, 2, @TODAY - 5 * @D), (201, 2, 2, @TODAY - 2 * @D + 3600000);
INSERT INTO MdDeviceInfo VALUES (101, 10), (102, 11), (103, 12), (104, 12), (105, 10), (201, 10);
-- Last contacts on the edges of the inactive ranges: 0-3, 4-7, 16-30 and above 30 days.
INSERT INTO AgentContact VALUES (101, @TODAY - 3 * @D), (102, @TODAY - 3 * @D - 1), (103, @TODAY - 30 * @D), (104, @TODAY - 30 * @D - 1),
    (105, @TODAY - @D), (201, @TODAY);
INSERT INTO ManagedUser VALUES (301), (302), (303);
INSERT INTO ManagedUserToDevice VALUES (301, 101), (301, 102), (302, 103), (302, 104), (302, 105), (303, 201);
INSERT INTO ResourceToProbeRel VALUES (101, 1), (102, 1), (103, 2), (104, 2), (105, 1), (201, 1), (301, 1), (302, 2), (303, 1);
INSERT INTO DeviceEnrollmentRequest VALUES (401, 301, 1, 3), (402, 301, 2, 3), (403, 302, 3, 3), (404, 302, 1, 1), (405, 303, 4, 1),
    (406, 302, 4, 3), (407, 302, 2, 3), (408, 303, 4, 3);
INSERT INTO EnrollmentRequestToDevice VALUES (401, 101), (402, 102), (403, 103), (406, 104), (407, 105), (408, 201);

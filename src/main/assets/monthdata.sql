-- Schema and seed of monthdata.db (and of every monthdata_<lang>.db): MonthDataHelper runs this
-- script when it creates a database file. Statements end with ";" at the end of a line.
CREATE TABLE workout (id INTEGER PRIMARY KEY, title TEXT, description TEXT, timeDefault INTEGER, video TEXT, anim TEXT, calories REAL, calories51_75 REAL, calories76_90 REAL, calories90 REAL, counttype INTEGER);
INSERT INTO workout VALUES (1, 'Ankle Pumps', 'Lie on your back with legs straight. Point your toes away, then pull them back towards you.', 30, 'yt_ankle_pump', 'ankle_pump', 2.0, 2.5, 3.0, 3.5, 0);
INSERT INTO workout VALUES (2, 'Heel Slides', 'Lie on your back. Slide one heel towards your buttock, bending the knee, then slide it back.', 12, 'yt_heel_slide', 'heel_slide', 2.5, 3.0, 3.5, 4.0, 1);
INSERT INTO workout VALUES (3, 'Straight Leg Raise', 'Lie on your back, one knee bent. Lift the straight leg to the height of the other knee and lower it slowly.', 12, 'yt_straight_leg_raise', 'straight_leg_raise', 3.0, 3.5, 4.0, 4.5, 1);
INSERT INTO workout VALUES (4, 'Butt Bridge', 'Lie on your back with knees bent. Lift your hips until the body forms a straight line, then lower.', 15, 'yt_butt_bridge', 'butt_bridge', 3.5, 4.0, 4.5, 5.0, 1);
INSERT INTO workout VALUES (5, 'Clamshell', 'Lie on your side with knees bent. Keep the feet together and open the top knee, then close it.', 12, 'yt_clamshell', 'clamshell', 2.5, 3.0, 3.5, 4.0, 1);
INSERT INTO workout VALUES (6, 'Side Leg Raise', 'Lie on your side with legs straight. Lift the top leg, hold briefly and lower it.', 12, 'yt_side_leg_raise', 'side_leg_raise', 3.0, 3.5, 4.0, 4.5, 1);
INSERT INTO workout VALUES (7, 'Hamstring Stretch', 'Sit with one leg straight. Reach towards the toes until you feel a stretch behind the thigh.', 30, 'yt_hamstring_stretch', 'hamstring_stretch', 1.5, 2.0, 2.5, 3.0, 0);
INSERT INTO workout VALUES (8, 'Quad Stretch', 'Stand and hold a chair. Bend one knee and hold the foot behind you, knees together.', 30, 'yt_quad_stretch', 'quad_stretch', 1.5, 2.0, 2.5, 3.0, 0);
INSERT INTO workout VALUES (9, 'Calf Raises', 'Stand tall holding a support. Rise onto your toes, then lower your heels slowly.', 15, 'yt_calf_raise', 'calf_raise', 3.0, 3.5, 4.0, 4.5, 1);
INSERT INTO workout VALUES (10, 'Wall Sit', 'Lean your back against a wall and slide down until the knees are bent. Hold the position.', 30, 'yt_wall_sit', 'wall_sit', 4.0, 4.5, 5.0, 5.5, 0);
INSERT INTO workout VALUES (11, 'Step Ups', 'Step onto a low step with one foot, bring the other up, then step down. Change legs.', 12, 'yt_step_up', 'step_up', 4.0, 4.5, 5.0, 6.0, 1);
INSERT INTO workout VALUES (12, 'Seated Knee Extension', 'Sit on a chair. Straighten one knee until the leg is level, hold, then lower it.', 12, 'yt_knee_extension', 'knee_extension', 2.0, 2.5, 3.0, 3.5, 1);
CREATE TABLE beginner (id INTEGER PRIMARY KEY AUTOINCREMENT, dayname TEXT, daycompleted INTEGER DEFAULT 0, progress REAL DEFAULT 0, lastworkout INTEGER DEFAULT 0, workoutids TEXT);
CREATE TABLE intermediate (id INTEGER PRIMARY KEY AUTOINCREMENT, dayname TEXT, daycompleted INTEGER DEFAULT 0, progress REAL DEFAULT 0, lastworkout INTEGER DEFAULT 0, workoutids TEXT);
CREATE TABLE advanced (id INTEGER PRIMARY KEY AUTOINCREMENT, dayname TEXT, daycompleted INTEGER DEFAULT 0, progress REAL DEFAULT 0, lastworkout INTEGER DEFAULT 0, workoutids TEXT);
CREATE TABLE pro (id INTEGER PRIMARY KEY AUTOINCREMENT, dayname TEXT, daycompleted INTEGER DEFAULT 0, progress REAL DEFAULT 0, lastworkout INTEGER DEFAULT 0, workoutids TEXT);
-- 28 days per plan; day n takes consecutive exercises starting at ((n - 1) mod 12) + 1, 4 to 7 a day.
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 28)
INSERT INTO beginner (dayname, workoutids) SELECT 'Day ' || n, '["' || ((n - 1) % 12 + 1) || '","' || (n % 12 + 1) || '","' || ((n + 1) % 12 + 1) || '","' || ((n + 2) % 12 + 1) || '"]' FROM d;
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 28)
INSERT INTO intermediate (dayname, workoutids) SELECT 'Day ' || n, '["' || ((n - 1) % 12 + 1) || '","' || (n % 12 + 1) || '","' || ((n + 1) % 12 + 1) || '","' || ((n + 2) % 12 + 1) || '","' || ((n + 3) % 12 + 1) || '"]' FROM d;
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 28)
INSERT INTO advanced (dayname, workoutids) SELECT 'Day ' || n, '["' || ((n - 1) % 12 + 1) || '","' || (n % 12 + 1) || '","' || ((n + 1) % 12 + 1) || '","' || ((n + 2) % 12 + 1) || '","' || ((n + 3) % 12 + 1) || '","' || ((n + 4) % 12 + 1) || '"]' FROM d;
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 28)
INSERT INTO pro (dayname, workoutids) SELECT 'Day ' || n, '["' || ((n - 1) % 12 + 1) || '","' || (n % 12 + 1) || '","' || ((n + 1) % 12 + 1) || '","' || ((n + 2) % 12 + 1) || '","' || ((n + 3) % 12 + 1) || '","' || ((n + 4) % 12 + 1) || '","' || ((n + 5) % 12 + 1) || '"]' FROM d;

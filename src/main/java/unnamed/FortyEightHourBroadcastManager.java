package unnamed;

/**
 * The 48-hour reminder under the name the old home screen schedules it by.
 */
public class FortyEightHourBroadcastManager extends TwoDayBroadcastManager {
}

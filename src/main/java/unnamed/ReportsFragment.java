package unnamed;

/**
 * The report as the legacy home's drawer item 3 shows it in its container: the AppServices
 * report fragment.
 */
public class ReportsFragment extends AppServices {
}

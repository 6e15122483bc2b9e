package unnamed;

/**
 * The notice that the day's budget for indexing is used up: whether it shows, whether another is
 * waiting, and what runs once it is answered.
 */
public final class BudgetNotifier {
    public static boolean showing;
    public static boolean pending;
    public static Action onFinished;

    private BudgetNotifier() {
    }
}

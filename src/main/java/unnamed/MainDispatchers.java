package unnamed;

public abstract class MainDispatchers {
    public static final TickDispatcher MAIN_DISPATCHER;

    static {
        int defaultValue = SystemProps.DEFAULT;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        TickDispatcher dispatcher;
        // The main dispatcher is used only when the property parses as true. An unset or
        // unreadable property, or any other value, selects DefaultExecutor.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultExecutor.INSTANCE;
        } else {
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            dispatcher = mainDispatcher;
            MainCoroutineDispatcher immediate = mainDispatcher.immediate;
            if (dispatcher == null) {
                dispatcher = DefaultExecutor.INSTANCE;
            }
        }
        MAIN_DISPATCHER = dispatcher;
    }
}

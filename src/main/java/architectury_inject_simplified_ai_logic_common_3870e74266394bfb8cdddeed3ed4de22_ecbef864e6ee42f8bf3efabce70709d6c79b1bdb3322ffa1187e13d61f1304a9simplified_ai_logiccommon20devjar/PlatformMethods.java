package architectury_inject_simplified_ai_logic_common_3870e74266394bfb8cdddeed3ed4de22_ecbef864e6ee42f8bf3efabce70709d6c79b1bdb3322ffa1187e13d61f1304a9simplified_ai_logiccommon20devjar;

/**
 * A simple class that has a method to get the current loader name.
 */
public final class PlatformMethods {

    /**
     * {@return the name for the current loader}
     */
    public static String getCurrentTarget() {
        // This copy always reports "fabric"; the value is a constant and never changes at runtime.
        return "fabric";
    }
}

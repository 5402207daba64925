package ts;

/**
 * Stand-in for the exception of the TypeScript service library, which no registry serves.
 */
public class TypeScriptException extends Exception {
    public TypeScriptException() {
    }

    public TypeScriptException(String message) {
        super(message);
    }

    public TypeScriptException(String message, Throwable cause) {
        super(message, cause);
    }

    public TypeScriptException(Throwable cause) {
        super(cause);
    }
}

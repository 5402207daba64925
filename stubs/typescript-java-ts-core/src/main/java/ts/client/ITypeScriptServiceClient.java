package ts.client;

/**
 * Stand-in for the TypeScript service client type, which no registry serves; unused while tsserver is off.
 */
public interface ITypeScriptServiceClient {
}

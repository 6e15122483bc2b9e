package unnamed;

/** Why a remote call gave no usable result. */
public enum RpcErrorCode {
    RPC_RETURNED_MALFORMED_RESULT, RPC_RETURNED_INVALID_RESULT
}

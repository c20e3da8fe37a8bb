package network;

/**
 * Reply statuses the other version's callbacks compare with ApiResponse.getStatus(): the envelope's
 * "status".
 */
public final class HttpConstant
{
    public static final class RESPONSE
    {
        public static final int SUCCESS = 1;
        public static final int REQUEST_FAILED = 0;
    }
}

package unnamed;

/**
 * MessageBuilder类的接口（cloneable）
 */
public interface MessageLiteBuilder extends nd5, Cloneable {
    /**
     * Merge bytes of the input into the MessageLiteBuilder
     *
     * @param input             the input
     * @param extensionRegistry the extensionRegistry
     */
    MessageLiteBuilder mergeFrom(byte[] input, mb5 extensionRegistry) ;

    /**
     * Merge bytes of the input into the MessageLiteBuilder
     *
     * @param data 字节
     */
    MessageLiteBuilder mergeFrom(byte[] data);

    /**
     * Every mergeFrom overload returns the builder type, so merges can be chained before build or
     * buildPartial.
     */
    ld5 build();

    /**
     * @param message 消息
     */
    MessageLiteBuilder mergeFrom(ld5 message);

    ld5 buildPartial();
}

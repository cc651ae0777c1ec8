package unnamed;

public interface ContentMetadata {
    int getPriority();
}

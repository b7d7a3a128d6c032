package unnamed;

/**
 * The six int values that ImageConfig copies.
 */
public class ImageSpec {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
}

/*
 * Mutable record of bitmap info header values, with public fields that callers fill in directly.
 * The copy constructor duplicates all twelve fields, so a copy can be changed without touching the
 * object it came from, and toString renders every value on one line for logging.
 */
package unnamed;

public final class BitmapInfoHeader
{
    public int colorsImportant;
    public int colorsUsed;
    public int compression;
    public int headerSize;
    public int height;
    public int imageSize;
    public int numColors;
    public short planes;
    public int width;
    public short bitCount;
    public int xPixelsPerMeter;
    public int yPixelsPerMeter;

    public BitmapInfoHeader()
    {
    }

    /**
     * Field-by-field copy, so a field added to the class must also be copied here or every copy
     * will hold that field's default value.
     */
    public BitmapInfoHeader(BitmapInfoHeader other)
    {
        this.colorsImportant = other.colorsImportant;
        this.colorsUsed = other.colorsUsed;
        this.compression = other.compression;
        this.height = other.height;
        this.width = other.width;
        this.imageSize = other.imageSize;
        this.numColors = other.numColors;
        this.headerSize = other.headerSize;
        this.xPixelsPerMeter = other.xPixelsPerMeter;
        this.yPixelsPerMeter = other.yPixelsPerMeter;
        this.bitCount = other.bitCount;
        this.planes = other.planes;
    }

    @Override
    public final String toString()
    {
        // The printed labels, such as iSize for headerSize, differ from the field names, so search
        // log output by these labels.
        StringBuffer s = new StringBuffer();
        s.append("iSize="+this.headerSize);
        s.append("width=" + this.width + "," + "height=" + this.height);
        s.append(",splanes=" + planes);
        s.append(",bitCount="+this.bitCount);
        s.append(",numColors="+this.numColors);
        s.append(",iCompression="+this.compression);
        s.append(",iImageSize="+this.imageSize);
        s.append(",iXpixelsPerM="+this.xPixelsPerMeter);
        s.append(",iYpixelsPerM="+this.yPixelsPerMeter);
        s.append(",iColorsUsed="+this.colorsUsed);
        s.append(",iColorsImportant="+this.colorsImportant);
        return s.toString();
    }

}

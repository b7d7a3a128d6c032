package unnamed;

/**
 * Mutable holder for bitmap header fields. planes and bitCount are shorts and the rest are ints.
 */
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
     * Copies every field, so later edits to either object do not affect the other.
     */
    public BitmapInfoHeader(BitmapInfoHeader bh)
    {
        this.colorsImportant = bh.colorsImportant;
        this.colorsUsed = bh.colorsUsed;
        this.compression = bh.compression;
        this.height = bh.height;
        this.width = bh.width;
        this.imageSize = bh.imageSize;
        this.numColors = bh.numColors;
        this.headerSize = bh.headerSize;
        this.xPixelsPerMeter = bh.xPixelsPerMeter;
        this.yPixelsPerMeter = bh.yPixelsPerMeter;
        this.bitCount = bh.bitCount;
        this.planes = bh.planes;
    }

    @Override
    public final String toString()
    {
        StringBuffer s = new StringBuffer();
        // Output begins like "iSize=40width=16,height=32,splanes=1,bitCount=8". The first two
        // parts are joined with no comma between them.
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

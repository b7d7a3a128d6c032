package unnamed;

public final class AdaptiveDecoderFactory implements DecoderFactory
{
    @Override
    public final Decoder createDecoder(SourceResult result, DecodeConfig options, RealImageLoader imageLoader)
    {
        Intrinsics.l(result, "result");
        Intrinsics.l(options, "options");
        ImageSource source = result.source;
        // peek leaves the bytes unconsumed, so IconDecoder still reads from the start.
        ByteSource header = source.source().peek();
        // Header: a short 0, a short 1, then an entry count between 1 and 256.
        if (header.readShort() == 0 && header.readShort() == 1) {
            short count = header.readShort();
            // count is a signed short. Zero, negative values and anything above 256 are rejected.
            if (count > 0 && count <= 256) {
                return new IconDecoder(source, options);
            }
        }
        // Null means this factory does not handle the source.
        return null;
    }
}

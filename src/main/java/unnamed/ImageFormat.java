package unnamed;

public enum ImageFormat
{
    UNKNOWN, 
    DEFAULT, 
    YUV
}

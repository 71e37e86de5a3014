package unnamed;

public enum LayerType
{
    PRE_COMP, 
    SOLID, 
    IMAGE, 
    NULL, 
    SHAPE, 
    TEXT, 
    UNKNOWN;
}

package unnamed;

public enum PowerMode
{
    LOW_POWER, 
    HIGH_SPEED
}

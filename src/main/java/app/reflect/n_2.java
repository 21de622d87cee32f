package app.reflect;

public interface n_2
{
    Object f();
}

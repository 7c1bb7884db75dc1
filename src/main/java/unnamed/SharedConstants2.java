/*
 * Creates two shared instances at class load: a UrgentInfoBinding built with 20 and an AppHelpers.
 */
package unnamed;

public abstract class SharedConstants2
{
    public static final UrgentInfoBinding pool;
    public static final AppHelpers lock;
    
    static {
        pool = new UrgentInfoBinding(20);
        lock = new AppHelpers();
    }
}

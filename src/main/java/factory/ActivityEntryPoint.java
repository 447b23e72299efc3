package factory;

/** Lets an activity reach the view-model factory its component builds. */
public interface ActivityEntryPoint {
    FactoryFactory getFactoryFactory();
}

package app.collection;

/** A list that candidates are added to (implemented by app.vector.NodeVector). */
public interface ItemList {
    boolean add(Object element);
}

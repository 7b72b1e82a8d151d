package j0;

/** Stand-in for androidx's ViewDataBinding. */
public abstract class m_2 {
}

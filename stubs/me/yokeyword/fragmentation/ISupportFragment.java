// Stand-in for the unserved Fragmentation library (me.yokeyword): the fragment type the hosts load and switch.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}

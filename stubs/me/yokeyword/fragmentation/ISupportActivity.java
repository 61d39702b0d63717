// Stand-in for the unserved Fragmentation library (me.yokeyword): the host-activity marker type.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
}

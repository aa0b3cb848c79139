// Stand-in for com.google.android.gms.internal.vision.br (Play services vision is not served): a
// repeated protobuf-lite field.
package com.google.android.gms.internal.vision;

import java.util.List;

public interface br<E> extends List<E> {
}

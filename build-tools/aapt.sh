#!/bin/bash
# Links src/main/res with the Android libraries' compiled res (build-tools/android-libs.py) against
# Debian's framework-res.apk: target/aapt/resources.ap_ is what Robolectric reads, and R.java for the
# app and for the library packages whose classes read their R lands in target/generated-sources/aapt.
# res/values/public.xml keeps the ids that the code gives as numbers. The uCrop stand-in has no res of
# its own: the code reads app resources through com.yalantis.ucrop.R, and some files through app.R.
set -euo pipefail
cd "$(dirname "$0")/.."
LIBS=target/android-libs
OUT=target/aapt
GEN=target/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$LIBS/stamp" ] || { echo "run python3 build-tools/android-libs.py first" >&2; exit 1; }
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN"
aapt2 compile --dir src/main/res -o "$OUT/app.zip"
LIBRES=()
for z in "$LIBS"/res/*.zip; do LIBRES+=(-R "$z"); done
aapt2 link -o "$OUT/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --java "$GEN" --extra-packages "$(paste -sd: "$LIBS/packages.txt"):com.yalantis.ucrop:app" --auto-add-overlay \
  "$OUT/app.zip" "${LIBRES[@]}"
python3 build-tools/r-patch.py "$LIBS/r-fields.txt" "$GEN"

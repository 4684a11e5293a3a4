#!/usr/bin/env bash
# Packages src/main/res with Debian's aapt (v1) so that every resource keeps the id that the
# committed R.java files give it, and puts the AARs' classes where javac and surefire see them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
B=$T/res-build
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $B $T/generated-sources/r
mkdir -p $T/aar $B/res $T/classes $T/test-classes $T/generated-sources/r

S=(); P=()
for f in $T/aars/main/*.aar $T/aars/test/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  case $f in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ "$out" = $T/classes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attr of a styleable.
    find "$d/res" -path '*values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/(<attr name="android:\w+")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${P[*]}")

package() { # res-dir gen-dir out.ap_
  mkdir -p "$2"
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FW \
    -A src/main/assets -S "$1" "${S[@]}" --extra-packages "$EXTRA" -J "$2" -F "$3"
}

# First pass: which resources exist. Second pass: the same with the committed ids pinned.
package src/main/res $B/gen1 $B/pass1.ap_
aapt dump resources $B/pass1.ap_ > $B/pass1.txt
cp -r src/main/res/. $B/res/
java build/Resources.java pins $B/pass1.txt $B/res/values/public.xml \
  src/main/java/com/torvara/zhizhu/R.java src/main/java/androidx/fragment/R.java
package $B/res $B/gen $B/pass2.ap_
java build/Resources.java swap $B/pass2.ap_ $T/resources.ap_ $B/gen

# The committed R.java files are the ones compiled.
rm -f $B/gen/com/torvara/zhizhu/R.java $B/gen/androidx/fragment/R.java
cp -r $B/gen/. $T/generated-sources/r/

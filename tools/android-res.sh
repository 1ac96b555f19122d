#!/usr/bin/env bash
# Android resources + AAR classes for a plain-Maven build; run by exec-maven-plugin in generate-sources.
#   $1 = project basedir, $2 = project build dir (target)
# In : target/aar-main.txt, target/aar-test.txt  (':'-separated .aar paths in Maven's classpath order,
#      written by dependency:build-classpath)
# Out: target/classes/**           classes.jar (+ libs/*.jar) of every compile/runtime AAR
#      target/test-classes/**      classes of test-only AARs (androidx.test:monitor, ...)
#      target/aapt/resources.ap_   compiled resources + binary manifest (Robolectric's android_resource_apk)
#      target/aapt/gen/**/R.java   R of every library package; the app's R is hand-written in src/main/java
#      target/aapt/R.txt           every symbol with its final id
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail
BASE=$1 T=$2
FW=/usr/share/android-framework-res/framework-res.apk   # framework resources, API 29
MANIFEST=$BASE/src/main/AndroidManifest.xml
for x in aapt unzip; do command -v $x >/dev/null || { echo "missing $x: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f $FW ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
A=$T/aar O=$T/aapt

# Up to date? (keeps javac from recompiling the library R classes on every run)
if [ -f "$O/.stamp" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$BASE/tools" \
     "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$T/aar-main.txt" "$T/aar-test.txt" \
     -newer "$O/.stamp" 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi
rm -rf "$A" "$O"; mkdir -p "$A" "$O/gen" "$O/ids/values" "$T/classes" "$T/test-classes"

main=$(tr ':' '\n' < "$T/aar-main.txt" | sed '/^$/d')
test=$(tr ':' '\n' < "$T/aar-test.txt" | sed '/^$/d' | grep -vxF -f <(echo "$main") || true)

explode() { # $1 = .aar, $2 = where its classes go
  local d="$A/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
}
S=() PKGS=()
for f in $main; do
  explode "$f" "$T/classes"
  d="$A/$(basename "$f" .aar)"
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  # a library whose R.txt is not empty uses its own R class: generate one for its package
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for f in $test; do explode "$f" "$T/test-classes"; done

# aapt1 can't read some aapt2-era syntax in AAR values: patch the extracted copies.
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>  -> <attr name="android:x"/>   (no re-declaring framework attrs)
find "$A" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
# aapt1 rejects @id/x before the @+id/x that creates it: declare every library id up front.
{ echo '<resources>'
  cat "$A"/*/R.txt 2>/dev/null | awk '$2=="id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'; } > "$O/ids/values/ids.xml"

# aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins attrs elsewhere
# (aapt2-built apps have attr at 0x7f03xxxx), aapt runs on a copy of res/ with type ids 01 and NN swapped
# and tools/ResTypeIds.java swaps them back in resources.ap_, R.txt and the R.java files.
RES=$BASE/src/main/res
AT=$(grep -h 'type="attr"' "$RES"/values*/public.xml 2>/dev/null | sed -n 's/.*id="0x7f\(..\).*/\1/p' | head -1)
SWAP=()
if [ -n "$AT" ] && [ "$AT" != 01 ]; then
  SWAP=("${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASE/tools/ResTypeIds.java" 01 "$AT")
  cp -r "$RES" "$O/res"; RES=$O/res
  "${SWAP[@]}" "$RES"/values*/public.xml
fi

ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
# The first -S wins: the app's res/ (public.xml pins its ids) comes before the libraries (Maven order:
# a library before its own dependencies), then the declared library ids.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" \
  -S "$RES" "${S[@]}" -S "$O/ids" "${ASSETS[@]}" \
  -F "$O/resources.ap_" -J "$O/gen" --output-text-symbols "$O" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
if [ ${#SWAP[@]} -gt 0 ]; then "${SWAP[@]}" "$O/resources.ap_" "$O/R.txt" $(find "$O/gen" -name R.java); fi

# The app's R is src/main/java/<pkg>/R.java, written by hand: every constant in it that names a defined
# resource must be the id that aapt assigned (else the build fails here); aapt's own copy is then dropped.
HAND=$BASE/src/main/java/${APP_PKG//.//}/R.java
awk 'FNR == NR { sym[$2 " " $3] = $4; next }
     /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
       match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
       if (match($0, /0x[0-9a-fA-F]+/)) val = tolower(substr($0, RSTART, RLENGTH))
       else { match($0, /= *[0-9]+/); val = sprintf("0x%08x", substr($0, RSTART + 1, RLENGTH - 1) + 0) }
       if (!((type " " name) in sym)) next   # a resource the app does not (yet) define
       n++
       if (sym[type " " name] != val) { printf "R.java: %s.%s = %s but aapt assigned %s\n", type, name, val, sym[type " " name]; bad++ } }
     END { if (bad) exit 1; printf "hand-written R.java: %d ids match aapt\n", n }' "$O/R.txt" "$HAND"
rm -f "$O/gen/${APP_PKG//.//}/R.java"
touch "$O/.stamp"

#!/usr/bin/env bash
# Compiles src/main/res + the res/ of every app AAR with Debian's aapt (v1),
# generates R.java (app package + every AAR package), extracts AAR classes.jar
# into target/classes (test-only AARs into target/test-classes) and writes
# Robolectric's com/android/tools/test_config.properties.
# Usage: aapt-build.sh <project.basedir> <project.build.directory> <app package> [extra R packages, colon-separated]
# aapt v1 takes one name per pinned id; tools/r-aliases.txt ("type alias name" a line) adds each
# further R name that the code uses for the same resource, with that resource's value.
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; OWN_EXTRA=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt-build.sh: needs: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
EXP=$OUT/aar-exploded
GEN=$OUT/generated-sources/aapt
TCDIR=$OUT/generated-test-resources/robolectric/com/android/tools
rm -rf "$EXP" "$GEN"
mkdir -p "$EXP" "$GEN" "$OUT/classes" "$OUT/test-classes" "$TCDIR"

SRES=()   # -S args, app first (first -S wins in aapt v1)
PKGS=()   # packages that need an R class
explode() { # <aar> <classes dir>
  local aar=$1 classes=$2 d j
  d=$EXP/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qq -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      # 2>/dev/null: unzip warns when a jar has no META-INF; a real failure still exits non-zero
      unzip -qq -o "$j" -x 'META-INF/*' -d "$classes" 2>/dev/null || { echo "unzip failed: $j" >&2; exit 1; }
    fi
  done
  LAST=$d
}
for aar in "$OUT"/aar/*.aar; do
  [ -e "$aar" ] || continue
  explode "$aar" "$OUT/classes"
  if [ -d "$LAST/res" ] && [ -n "$(ls -A "$LAST/res")" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt v1 form
    find "$LAST/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' {} +
    SRES+=(-S "$LAST/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$LAST/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
for aar in "$OUT"/aar-all/*.aar; do   # test-only AARs (not in aar/): classes only
  [ -e "$aar" ] || continue
  [ -e "$OUT/aar/$(basename "$aar")" ] && continue
  explode "$aar" "$OUT/test-classes"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${OWN_EXTRA//:/ } | sort -u | paste -sd: -)

ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${SRES[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

if [ -f "$BASE/tools/r-aliases.txt" ]; then
  python3 - "$GEN/${PKG//.//}/R.java" "$BASE/tools/r-aliases.txt" <<'EOPY'
import re, sys
path, aliases = sys.argv[1], sys.argv[2]
src = open(path).read()
for line in open(aliases):
    parts = line.split()
    if len(parts) != 3 or line.startswith('#'):
        continue
    kind, alias, name = parts
    m = re.search(r'(public static final class %s \{[^}]*?public static final int %s=(0x[0-9a-f]+);)' % (kind, name), src, re.S)
    if not m:
        sys.exit('r-aliases: no R.%s.%s' % (kind, name))
    src = src[:m.end()] + '\n        public static final int %s=%s;' % (alias, m.group(2)) + src[m.end():]
open(path, 'w').write(src)
EOPY
fi

cat > "$TCDIR/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOP
echo "aapt-build.sh: $(ls "$OUT"/aar/*.aar | wc -l) AARs ($(( ${#SRES[@]} / 2 )) with res) -> $(find "$GEN" -name R.java | wc -l) R.java + $OUT/resources.ap_"

#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, phase generate-sources).
#
#  1. unzips every AAR that maven-dependency-plugin copied to $AAR_FILES into $AAR_DIR/<name>/;
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class paths by unzipping it into
#     $MAIN_CLASSES (target/classes) - or $TEST_CLASSES for test-only AARs such as androidx.test:monitor;
#     The classes of the pre-androidx AARs named in $JETIFY are first remapped to androidx by
#     Debian's jarjar with $JETIFY_RULES (what Android's jetifier does);
#  3. runs Debian's aapt (v1) once over the app's res/ and every AAR's res/, which writes
#       - R.java for the app package and, with the same ids, for every library package that has
#         resources (--extra-packages), except the ones listed in $R_COMMITTED (committed by hand);
#       - $RES_APK, the binary resources (resources.arsc, compiled XML, manifest) Robolectric loads;
#       - R.txt beside it (all ids, for checks).
# Every input comes from environment variables set in pom.xml.
set -euo pipefail

for v in APP_PACKAGE APP_MANIFEST APP_RES APP_ASSETS FRAMEWORK_APK AAR_FILES AAR_DIR GEN_DIR \
         RES_APK MAIN_CLASSES TEST_CLASSES; do
  if [ -z "${!v:-}" ]; then echo "android-resources.sh: $v is not set" >&2; exit 2; fi
done
R_COMMITTED="${R_COMMITTED:-}"             # space- or comma-separated packages
TEST_ONLY_GROUPS="${TEST_ONLY_GROUPS:-}"   # groupId prefixes of AARs needed by tests only
JETIFY="${JETIFY:-}"                       # "<groupId>.<artifactId>" of pre-androidx AARs
JARJAR="${JARJAR:-/usr/share/java/jarjar.jar}"

AAPT="${AAPT:-aapt}"
if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "android-resources.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2
  exit 2
fi
if [ ! -f "$FRAMEWORK_APK" ]; then
  echo "android-resources.sh: $FRAMEWORK_APK not found: apt-get install -y android-framework-res" >&2
  exit 2
fi
command -v unzip >/dev/null 2>&1 || { echo "android-resources.sh: unzip not found: apt-get install -y unzip" >&2; exit 2; }

mkdir -p "$AAR_DIR" "$MAIN_CLASSES" "$TEST_CLASSES" "$(dirname "$RES_APK")"

is_test_only() {  # $1 = file name "<groupId>.<artifactId>-<version>"
  local g
  for g in ${TEST_ONLY_GROUPS//,/ }; do
    case "$1" in "$g".*) return 0 ;; esac
  done
  return 1
}

is_jetified() {  # $1 = file name "<groupId>.<artifactId>-<version>"
  local g
  for g in ${JETIFY//,/ }; do
    case "$1" in "$g"-*) return 0 ;; esac
  done
  return 1
}

is_committed() {  # $1 = package
  local p
  for p in ${R_COMMITTED//,/ }; do
    [ "$1" = "$p" ] && return 0
  done
  return 1
}

# aapt v1 rejects what aapt2 accepts in some AARs; rewrite those spots after unpacking.
sanitize_res() {  # $1 = an AAR's res/ directory
  [ -d "$1" ] || return 0
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    # <attr name="android:alpha" format="float"/> inside a <declare-styleable> re-declares a framework
    # attribute: aapt v1 fails with 'Attribute "android:alpha" has already been defined'
    # (constraintlayout 2.x). A framework attribute keeps its own format, so drop the format.
    sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      "$f"
    # <id name="x"/> is aapt2's spelling (lifecycle 2.3, savedstate 1.1); aapt v1 wants <item type="id">
    sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' "$f"
  done
}

# --- 1 + 2: unpack AARs, put their classes on the class paths ---------------------------------
shopt -s nullglob
declare -A wanted=()
for aar in "$AAR_FILES"/*.aar; do
  name="$(basename "$aar" .aar)"
  wanted[$name]=1
  dest="$AAR_DIR/$name"
  if [ ! -f "$dest/.unpacked" ]; then
    rm -rf "$dest"
    mkdir -p "$dest"
    unzip -q -o "$aar" -d "$dest"
    sanitize_res "$dest/res"
    touch "$dest/.unpacked"
  fi
  if is_test_only "$name"; then classes="$TEST_CLASSES"; else classes="$MAIN_CLASSES"; fi
  if [ ! -f "$classes/.aar-$name" ]; then
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if is_jetified "$name"; then
        [ -f "$JARJAR" ] || { echo "android-resources.sh: $JARJAR not found: apt-get install -y libjarjar-java" >&2; exit 2; }
        java -jar "$JARJAR" process "$JETIFY_RULES" "$jar" "$jar.jetified"
        jar="$jar.jetified"
      fi
      unzip -q -o "$jar" -d "$classes"
    done
    touch "$classes/.aar-$name"
  fi
done
# AARs of an older dependency set
for dest in "$AAR_DIR"/*/; do
  name="$(basename "$dest")"
  [ -n "${wanted[$name]:-}" ] || rm -rf "$dest"
done

# --- 3: aapt ------------------------------------------------------------------------------------
# -S order = precedence: the first directory wins, so the app's res/ comes first.
res_args=(-S "$APP_RES")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
extra_packages=()
for name in $(printf '%s\n' "${!wanted[@]}" | sort); do
  dest="$AAR_DIR/$name"
  is_test_only "$name" && continue
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    res_args+=(-S "$dest/res")
  fi
  if [ -d "$dest/assets" ] && [ -n "$(ls -A "$dest/assets")" ]; then
    asset_args+=(-A "$dest/assets")
  fi
  # a library needs an R class when it has resources of its own or uses its dependencies' (R.txt)
  if [ -s "$dest/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n 1)"
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && ! is_committed "$pkg"; then
      extra_packages+=("$pkg")
    fi
  fi
done
extra="$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)"

rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR"
aapt_args=(package -f -m --auto-add-overlay --no-version-vectors
  -M "$APP_MANIFEST"
  -I "$FRAMEWORK_APK"
  "${res_args[@]}"
  "${asset_args[@]}"
  -J "$GEN_DIR"
  --output-text-symbols "$(dirname "$RES_APK")"
  ${extra:+--extra-packages "$extra"}
  -F "$RES_APK")
[ -n "${VERBOSE:-}" ] && echo "$AAPT ${aapt_args[*]}"
aapt_log="$(dirname "$RES_APK")/aapt.log"
if ! "$AAPT" "${aapt_args[@]}" >"$aapt_log" 2>&1; then
  cat "$aapt_log" >&2
  echo "android-resources.sh: aapt failed: $AAPT ${aapt_args[*]}" >&2
  if grep -q "First type is not attr" "$aapt_log"; then
    # aapt v1 wants attr to be type 0x01, or type 0x01 empty: with attr pinned elsewhere in
    # public.xml, every type must be pinned. Tell which ones are not, from a run without public.xml.
    diag="$(dirname "$RES_APK")/types-without-public"
    rm -rf "$diag" && mkdir -p "$diag"
    "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
      --ignore-assets '!public.xml:!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~' \
      -M "$APP_MANIFEST" -I "$FRAMEWORK_APK" "${res_args[@]}" -J "$diag" \
      --output-text-symbols "$diag" >/dev/null 2>&1 || true
    pinned="$(cat "$APP_RES"/values*/public*.xml 2>/dev/null | tr '\n' ' ' \
      | grep -o '<public [^>]*>' | sed -n 's/.*type="\([^"]*\)".*/\1/p' | sort -u)"
    last="$(cat "$APP_RES"/values*/public*.xml 2>/dev/null | grep -o 'id="0x7f[0-9a-fA-F]\{2\}' \
      | cut -c9-10 | sort -u | tail -n 1)"
    next=$(( 16#${last:-01} + 1 ))
    echo "android-resources.sh: aapt v1 needs attr as type 0x01 or type 0x01 empty; pin one entry of each of these types in res/values/public.xml, e.g.:" >&2
    awk '$2 != "styleable" && !seen[$2]++ {print $2, $3}' "$diag/R.txt" 2>/dev/null | while read -r type name; do
      if ! printf '%s\n' "$pinned" | grep -qx "$type"; then
        printf '    <public type="%s" name="%s" id="0x7f%02x0000" />\n' "$type" "$name" "$next" >&2
        next=$((next + 1))
      fi
    done
  fi
  exit 1
fi
if [ -s "$aapt_log" ]; then cat "$aapt_log"; fi

# a committed R must not be generated a second time
for p in ${R_COMMITTED//,/ }; do
  if [ -e "$GEN_DIR/${p//.//}/R.java" ]; then
    echo "android-resources.sh: aapt generated $p.R, which is committed by hand" >&2
    exit 1
  fi
done

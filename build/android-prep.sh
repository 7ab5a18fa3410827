#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources (see pom.xml); every input comes in the environment.
#  1. unpack each AAR that maven-dependency-plugin copied to $AAR_FILES into $AARS/<file name>/
#     (maven-dependency-plugin cannot unpack them itself: "No such archiver: 'aar'"),
#  2. put their classes.jar (and libs/*.jar) into $CLASSES, which is on every class path,
#  3. compile the app's res/ together with every AAR's res/ with Debian's aapt (aapt 1) into
#     R.java for the app package, the modules in $MODULE_PACKAGES and each library package
#     (--extra-packages), under $GEN, and the resource APK $OUT_APK that Robolectric loads.
set -euo pipefail
: "${AAR_FILES:?}" "${AARS:?}" "${CLASSES:?}" "${MANIFEST:?}" "${APP_RES:?}" "${ASSETS:?}" "${FRAMEWORK:?}" "${GEN:?}" "${OUT_APK:?}"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

# AARs are built for aapt2; rewrite the few aapt2-only forms their res/ uses so that aapt 1 takes them
fix_res() { # $1 = unpacked AAR
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt 1 wants an id declared (@+id/) before a layout refers to it (material 1.3+ has forward @id/ refs)
  find "$1/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
}

unpack_aars() { # $1 = dir of .aar files, $2 = unpack root, $3 = classes dir
  mkdir -p "$2" "$3"
  local f d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d"
      # keep META-INF: kotlinc needs the libraries' META-INF/*.kotlin_module to see their top-level functions
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$3"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$3"; done
      fix_res "$d"
      touch "$d/.unpacked"
    fi
  done
}

unpack_aars "$AAR_FILES" "$AARS" "$CLASSES"
if [ -n "${TEST_AAR_FILES:-}" ]; then unpack_aars "$TEST_AAR_FILES" "$TEST_AARS" "$TEST_CLASSES"; fi

res_args=(-S "$APP_RES")   # the app's own res first: with --auto-add-overlay the first -S wins
pkgs=()
[ -n "${MODULE_PACKAGES:-}" ] && IFS=: read -r -a pkgs <<< "$MODULE_PACKAGES"
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # classes of a library use their own R class: give every AAR with a non-empty R.txt one
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$OUT_APK")"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$OUT_APK" \
  --extra-packages "$extra"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $(( ${#pkgs[@]} + 1 )) packages, $OUT_APK"
